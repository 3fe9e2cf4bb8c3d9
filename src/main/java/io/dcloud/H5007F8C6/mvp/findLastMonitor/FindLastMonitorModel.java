/*
 * Sends the FIND_LAST_MONITOR request for a single enterprise id, with the current user's JWT as
 * the Authorization header; submitDataRequst delivers the reply to the given callback.
 */
package io.dcloud.H5007F8C6.mvp.findLastMonitor;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindLastMonitorModel extends BaseModel {

    public void findLastMonitor(String entId, IDataRequestCallBack iCallBack){

        HashMap<String,Object> map = new HashMap<>();
        map.put("entId",entId);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.FIND_LAST_MONITOR,map,headerMap,iCallBack);

    }

}
