/*
 * Sends a product-information lookup for one id and hands the server's reply or failure to the
 * given callback through the inherited submitDataRequst.
 */
package io.dcloud.H5007F8C6.mvp.queryProductinforById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public  class QueryProductinforByIdModel extends BaseModel {
	
	public QueryProductinforByIdModel() {
	
	}
	
	public void queryProductinforById(String id,IDataRequestCallBack iCallBack) {
		HashMap<String, Object> map=new HashMap<String,Object>();
		map.put("id",id);
		Map<String, String> headerMap=new HashMap<String,String>();
		// The current user's JWT token is fetched at call time, so every request carries whatever
		// token is current then.
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0,AppConfig.UrlMethod.QUERY_PRODUCTINFOR_BY_ID ,map,headerMap, iCallBack);
	}
}
