/*
 * Receives from the presenter the parsed result object of a reply whose status is 1.
 */
package io.dcloud.H5007F8C6.mvp.queryCountyIndustrialById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryCountyIndustrialByIdView extends BaseView {
    void queryCountyIndustrialByIdSuccess(ExtendMap<String, Object> result);
}
