/*
 * Fetches the service class list: the model builds an empty parameter map and a header map, then
 * hands both and the presenter's callback to submitDataRequst.
 */
package io.dcloud.H5007F8C6.mvp.serviceClass;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ServiceClassModel extends BaseModel {
    /**
     * 服务分类列表. No parameters; the current user's JWT goes in the Authorization header. 0 = GET
     */
    public void serviceClass(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        // getCurrentUser yields an empty T_User rather than null when none is stored, so the
        // header is built even then.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.SERVICE_CLASS, map, headerMap, iCallBack);
    }

}
