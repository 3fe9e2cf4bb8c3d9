/*
 * Requests one project-showcase record by id with the current user's token and lets the inherited
 * submitDataRequst report success or error to the callback.
 */
package io.dcloud.H5007F8C6.mvp.queryProjectShowById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public  class QueryProjectShowByIdModel extends BaseModel {
	
	public QueryProjectShowByIdModel() {
	
	}
	
	public void queryProjectShowById(String id,IDataRequestCallBack iCallBack) {
		HashMap<String, Object> map=new HashMap<String,Object>();
		map.put("id",id);
		Map<String, String> headerMap=new HashMap<String,String>();
		// Read per call, so a token changed after login is sent with the next request without
		// rebuilding this model.
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0,AppConfig.UrlMethod.QUERY_PROJECT_SHOW_BY_ID ,map,headerMap, iCallBack);
	}
}
