/*
 * Sends a lookup request for one record: the given id goes into the parameter map, the current
 * user's JWT token goes into the Authorization header, and the raw reply is passed to the caller's
 * callback.
 */
package io.dcloud.H5007F8C6.mvp.findMonitorById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindMonitorByIdModel extends BaseModel {

    public void findMonitorById(String monitorId,IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", monitorId);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read from the current user at call time, so each request carries whatever
        // token is stored at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(0, AppConfig.UrlMethod.FIND_MONITOR_BY_ID, map, headerMap, iCallBack);
    }

}
