/*
 * Submits a caller-built parameter map as a new monitor entry. It adds the current user's JWT
 * header and passes "raw" as an extra argument to the base request.
 */
package io.dcloud.H5007F8C6.mvp.newAddMonitor;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class NewAddMonitorModel extends BaseModel {
    public void newAddMonitor(HashMap<String, Object> map, IDataRequestCallBack iCallBack) {

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        // The map is handed on as received, so the caller's keys make up the whole request body.
        submitDataRequst(1, AppConfig.UrlMethod.NEW_ADD_MONITOR, map, headerMap, iCallBack, "raw");
    }
}
