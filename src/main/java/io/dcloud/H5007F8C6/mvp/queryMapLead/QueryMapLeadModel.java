/*
 * Requests the QUERY_MAP_LEAD endpoint with industryId as the sole parameter and the current
 * user's JWT token in the Authorization header. The callback is handed to submitDataRequst, which
 * carries the reply back.
 */
package io.dcloud.H5007F8C6.mvp.queryMapLead;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryMapLeadModel extends BaseModel {
    /**
     * 产业导图企业引力接口
     */
    public void queryMapLead(String industryId, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("industryId", industryId);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_MAP_LEAD, map, headerMap, iCallBack);
    }
}
