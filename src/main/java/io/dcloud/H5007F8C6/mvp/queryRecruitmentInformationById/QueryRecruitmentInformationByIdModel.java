/*
 * Sends a recruitment-information lookup with the id as the only parameter and the current user's
 * JWT token as Authorization. The outcome is delivered to the caller's callback by the inherited
 * submitDataRequst.
 */
package io.dcloud.H5007F8C6.mvp.queryRecruitmentInformationById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public  class QueryRecruitmentInformationByIdModel extends BaseModel {
	
	public QueryRecruitmentInformationByIdModel() {
	
	}
	
	public void queryRecruitmentInformationById(String id,IDataRequestCallBack iCallBack) {
		HashMap<String, Object> map=new HashMap<String,Object>();
		map.put("id",id);
		Map<String, String> headerMap=new HashMap<String,String>();
		// The token is looked up on each call, so the header always reflects the current user at
		// send time.
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0,AppConfig.UrlMethod.QUERY_RECRUITMENT_INFORMATION_BY_ID ,map,headerMap, iCallBack);
	}
}
