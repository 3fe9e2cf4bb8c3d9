/*
 * Sends a paged query for financial express items, filtered by title, with the current user's JWT
 * as the Authorization header. The unparsed reply goes to the caller's callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllFinancialExpress;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllFinancialExpressModel extends BaseModel {

	/**
	 * 查询全部金融专递信息
	 */
	public void queryAllFinancialExpress(String title,String pageNo,String pageSize,IDataRequestCallBack iCallBack) {
		// All three arguments are stored as given, so a null title becomes a null map value.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("title", title);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_FINANCIAL_EXPRESS, map, headerMap, iCallBack);
	}
}
