/*
 * Sends a paged park-tour query by county name. The parameters and an Authorization header
 * carrying the current user's JWT go to the inherited submitDataRequst with the park-tour
 * endpoint, and the reply arrives through the callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllTheParkTour;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * @className QueryAllTheParkTourModel
 */
public class QueryAllTheParkTourModel extends BaseModel {
    public void queryAllTheParkTour(String countyName,String pageNo,String pageSize,final IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();

        map.put("countyName",countyName);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String, String> headerMap = new HashMap<>();
        // The token is fetched fresh on each call, so the header always carries whatever user
        // ConfigData holds at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_THE_PARK_TOUR, map, headerMap, iCallBack);
    }

}
