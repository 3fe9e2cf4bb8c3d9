/*
 * Sends a product-sales lookup keyed by one id and passes the reply, success or error, to the
 * caller's callback through the inherited submitDataRequst.
 */
package io.dcloud.H5007F8C6.mvp.queryProductSalesById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public  class QueryProductSalesByIdModel extends BaseModel {
	
	public QueryProductSalesByIdModel() {
	
	}
	
	public void queryProductSalesById(String id,IDataRequestCallBack iCallBack) {
		HashMap<String, Object> map=new HashMap<String,Object>();
		map.put("id",id);
		Map<String, String> headerMap=new HashMap<String,String>();
		// The token is read from the current user on every call, so a changed user or token is
		// used by the next request.
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0,AppConfig.UrlMethod.QUERY_PRODUCT_SALES_BY_ID ,map,headerMap, iCallBack);
	}
}
