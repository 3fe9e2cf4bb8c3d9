/*
 * Builds the request for one page of reference info. The title, industry id, page number and page
 * size go into a parameter map, and the current user's JWT goes into an Authorization header. Both
 * are passed with the endpoint constant to the inherited submitDataRequst, which answers through
 * the caller's callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllReferenceInfo;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * @className QueryAllReferenceInfoModel
 */
public class QueryAllReferenceInfoModel extends BaseModel {

    public void queryAllReferenceInfo(String title, String industryId,String pageNo,String pageSize,final IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();
        map.put("title",title);
        map.put("industryId",industryId);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);

        Map<String, String> headerMap = new HashMap<>();
        // The token is read from ConfigData on every call, so a later login or token refresh
        // applies to the next query without rebuilding the model.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());


        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_REFERENCE_INFO, map, headerMap, iCallBack);
    }


}
