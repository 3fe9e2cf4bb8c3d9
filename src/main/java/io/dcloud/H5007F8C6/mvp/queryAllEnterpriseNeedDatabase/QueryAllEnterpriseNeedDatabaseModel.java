/*
 * Builds a paged query for the enterprise need database, filtered by title, and sends it with the
 * current user's JWT in the Authorization header. The raw reply goes to the callback the presenter
 * supplies.
 */
package io.dcloud.H5007F8C6.mvp.queryAllEnterpriseNeedDatabase;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllEnterpriseNeedDatabaseModel extends BaseModel {

	/**
	 * 查询全部企业信息需求库
	 */
	public void queryAllEnterpriseNeedDatabase(String title,String pageNo,String pageSize,IDataRequestCallBack iCallBack) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("title", title);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		// The token is read from the current user on every call, so each request carries whoever
		// is signed in at that moment.
		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_ENTERPRISE_NEED_DATABASE, map, headerMap, iCallBack);
	}
}
