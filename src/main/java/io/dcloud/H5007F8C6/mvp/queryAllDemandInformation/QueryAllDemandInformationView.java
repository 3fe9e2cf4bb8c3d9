/*
 * Callback the demand information presenter uses to deliver the parsed result.companies list.
 */
package io.dcloud.H5007F8C6.mvp.queryAllDemandInformation;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllDemandInformationView extends BaseView {
    void queryAllDemandInformationSuccess(List<ExtendMap<String,Object>> list);
}
