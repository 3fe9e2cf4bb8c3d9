/*
 * Receives the list that the enterprise need presenter parses from the result object's companies
 * field.
 */
package io.dcloud.H5007F8C6.mvp.queryAllEnterpriseNeedDatabase;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllEnterpriseNeedDatabaseView extends BaseView {
	/**
	 * 查询全部企业信息需求库成功
	 */
	void queryAllEnterpriseNeedDatabaseSuccess(List<ExtendMap<String, Object>> companies);
}
