/*
 * Sends a paged query for funding projects, filtered by projectName, with the current user's JWT
 * in the Authorization header. The unparsed reply goes to the given callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllFundingModel;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllFundingModelModel extends BaseModel {

	/**
	 * 查询全部融资模块
	 */
	public void queryAllFundingModel(String projectName,String pageNo,String pageSize,IDataRequestCallBack iCallBack) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("projectName", projectName);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		// The token is fetched fresh for each call rather than cached in the model.
		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_FUNDING_MODEL, map, headerMap, iCallBack);
	}
}
