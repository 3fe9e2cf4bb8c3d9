/*
 * Sends the request for the message-notification list of one user. userId is the only parameter,
 * the current user's JWT token is the Authorization header, and the callback gets the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryAllNotify;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllNotifyModel extends BaseModel {
    /**
     * 消息通知列表
     */
    public void queryAllNotify(String userId, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        // userId is put in unchecked; a null value goes into the HashMap as a null entry.
        map.put("userId", userId);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_NOTIFY, map, headerMap, iCallBack);
    }
}
