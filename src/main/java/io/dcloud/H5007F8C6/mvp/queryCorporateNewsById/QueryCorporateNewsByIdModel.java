/*
 * Sends a lookup keyed by entId, not id, to the inherited submitDataRequst. The caller's callback
 * is passed through unchanged and later receives the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryCorporateNewsById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryCorporateNewsByIdModel extends BaseModel {
    /**
     * 根据ID查询协会分会新闻
     */
    public void queryCorporateNewsById(String entId, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        Map<String, String> headerMap = new HashMap<>();
        // The JWT is read again on each call, so the request carries the token current at that
        // moment. If getCurrentUser returns null, this line throws before anything is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_CORPORATE_NEWS_BY_ID, map, headerMap, iCallBack);
    }
}
