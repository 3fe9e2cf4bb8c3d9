/*
 * Callback the enterprise demands presenter uses to deliver the parsed result.companies list.
 */
package io.dcloud.H5007F8C6.mvp.queryAllEnterpriseDemands;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllEnterpriseDemandsView extends BaseView {
    void queryAllEnterpriseDemandsSuccess(List<ExtendMap<String,Object>> list);
}
