/*
 * Sends a paged list request scoped to the current user's entity id. It passes the page number and
 * size as given and puts the user's JWT token in the Authorization header.
 */
package io.dcloud.H5007F8C6.mvp.findMonitorList;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindMonitorListModel extends BaseModel {

    public void findMonitorList(String pageNo,String pageSize,IDataRequestCallBack iCallBack) {
        String entId = ConfigData.getCurrentUser().getEntId();
        // A null or empty entity id is sent as "0". A user whose entId is "" therefore requests
        // entId=0 rather than omitting the field.
        if (entId == null || entId.equals("")) {
            entId = "0";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(0, AppConfig.UrlMethod.FIND_MONITOR_LIST, map, headerMap, iCallBack);
    }

}
