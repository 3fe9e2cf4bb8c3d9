/*
 * Sends a CLEAR_COLLECTION request with an empty parameter map and the current user's JWT as
 * Authorization, handing the reply to the callback.
 */
package io.dcloud.H5007F8C6.mvp.clearCollect;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ClearCollectModel extends BaseModel {
    /**
     * 清空浏览、下载
     */
    public void clearCollect(IDataRequestCallBack iCallBack) {
        // The map stays empty; the request carries no parameters besides the header.
        HashMap<String, Object> map = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.CLEAR_COLLECTION, map, headerMap, iCallBack);
    }
}
