/*
 * Sends a lookup keyed by id to the inherited submitDataRequst. The caller's callback is passed
 * straight through to receive the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryCountyIndustrialById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryCountyIndustrialByIdModel extends BaseModel {
    /**
     * 根据ID查询县域产业
     */
    public void queryCountyIndustrialById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read per call from the current user, so a newly stored JWT is picked up at
        // once. A null current user throws here.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_COUNTY_INDUSTRIAL_BY_ID, map, headerMap, iCallBack);
    }
}
