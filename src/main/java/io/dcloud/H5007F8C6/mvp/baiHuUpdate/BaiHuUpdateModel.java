/*
 * Sends a caller-built parameter map to BAI_HU_UPDATE, attaching the current user's JWT as the
 * Authorization header, and passes the reply to the callback.
 */
package io.dcloud.H5007F8C6.mvp.baiHuUpdate;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class BaiHuUpdateModel extends BaseModel {
    /**
     * 个体工商户edit
     * The caller's map is sent as it is.
     */
    public void baiHuUpdate(HashMap<String, Object> map, IDataRequestCallBack iCallBack) {
        Map<String, String> headerMap = new HashMap<>();
        // The token is read on every call, so the request uses whichever user is current at send
        // time.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.BAI_HU_UPDATE, map, headerMap, iCallBack, "raw");
    }
}
