/*
 * Puts recordId into the request map, adds the current user's JWT as Authorization, and submits a
 * CANCEL_ENTRY request, passing the reply to the callback.
 */
package io.dcloud.H5007F8C6.mvp.cancelEntry;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class CancelEntryModel extends BaseModel {
    /**
     * 撤销入驻
     */
    public void cancelEntry(String recordId, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("recordId", recordId);
        Map<String, String> headerMap = new HashMap<>();
        // The token is taken from the current user on every call.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.CANCEL_ENTRY, map, headerMap, iCallBack, "");
    }
}
