/*
 * Sends a regulation lookup keyed by id through the inherited submitDataRequst, with the current
 * user's JWT token read from ConfigData at call time as the Authorization header, and hands the
 * reply to the given callback.
 */
package io.dcloud.H5007F8C6.mvp.queryRegulationById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryRegulationByIdModel extends BaseModel {
    public QueryRegulationByIdModel(){}

    public void queryRegulationById(String id, IDataRequestCallBack iCallBack){
        HashMap<String,Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_REGULATION_BY_ID, map,headerMap, iCallBack);
    }
}
