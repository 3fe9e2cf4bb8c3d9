/*
 * View side of the GET-by-id lookup in this package; the callback gets one ExtendMap record.
 */
package io.dcloud.H5007F8C6.mvp.queryIndustrialCCGById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryIndustrialCCGByIdView extends BaseView {
    void queryIndustrialCCGByIdSuccess(ExtendMap<String, Object> result);

}
