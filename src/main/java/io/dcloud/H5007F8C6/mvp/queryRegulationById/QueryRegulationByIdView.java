/*
 * Callback the regulation presenter uses to hand over the parsed result map.
 */
package io.dcloud.H5007F8C6.mvp.queryRegulationById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryRegulationByIdView extends BaseView {
    void queryRegulationByIdSuccess(ExtendMap<String, Object> result);
}
