/*
 * Queries business needs for one id: the id is the sole parameter, the current user's JWT is sent
 * as Authorization, and the callback receives the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryBusinessNeedsById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryBusinessNeedsByIdModel extends BaseModel {
    public void queryBusinessNeedsById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        // Throws if getCurrentUser() returns null, so no request is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_BUSINESS_NEEDS_BY_ID, map, headerMap, iCallBack);
    }

}
