/*
 * Callback contract for business-needs screens: it receives the parsed result object on success.
 */
package io.dcloud.H5007F8C6.mvp.queryBusinessNeedsById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryBusinessNeedsByIdView extends BaseView {
    void queryBusinessNeedsByIdSuccess(ExtendMap<String, Object> json);

}
