/*
 * Callback the county industrial presenter uses to deliver the parsed result.companies list.
 */
package io.dcloud.H5007F8C6.mvp.queryAllCountyIndustrial;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllCountyIndustrialView extends BaseView {
    void queryAllCountyIndustrialSuccess(List<ExtendMap<String,Object>> list);
}
