/*
 * Requests one park-tour record by id: the id goes in the parameter map, the signed-in user's JWT
 * token from ConfigData goes in the Authorization header, and the inherited submitDataRequst
 * delivers the outcome to the supplied callback.
 */
package io.dcloud.H5007F8C6.mvp.queryTheParkTourById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryTheParkTourByIdModel extends BaseModel {
    public QueryTheParkTourByIdModel(){}

    public void queryTheParkTourById(String id, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_THE_PARK_TOUR_BY_ID, map,headerMap, iCallBack);
    }
}
