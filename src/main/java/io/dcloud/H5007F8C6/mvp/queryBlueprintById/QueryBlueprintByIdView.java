/*
 * Callback contract for the blueprint screen: it receives the parsed result object.
 */
package io.dcloud.H5007F8C6.mvp.queryBlueprintById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryBlueprintByIdView extends BaseView {
    void queryBlueprintByIdSuccess(ExtendMap<String, Object> json);

}
