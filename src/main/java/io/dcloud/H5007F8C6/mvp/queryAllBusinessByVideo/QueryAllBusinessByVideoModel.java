/*
 * Builds the query parameters and authorization header for the business-by-video listing, then
 * hands them to the inherited request routine, which answers through the supplied callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllBusinessByVideo;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllBusinessByVideoModel extends BaseModel {
    public void queryAllBusinessByVideo(String entName, String pageNo, String pageSize, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap();
        map.put("entName",entName);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String,String> headerMap = new HashMap<>();
        // The token is read again on every call, so the request carries whichever user is current
        // at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // 0 = GET
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_BUSINESS_BY_VIDEO, map,headerMap, iCallBack);
    }
}
