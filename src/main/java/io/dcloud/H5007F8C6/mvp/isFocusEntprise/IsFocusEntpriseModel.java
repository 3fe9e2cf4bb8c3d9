/*
 * Asks the server about the given enterprise, sending entId as the only parameter and the current
 * user's JWT in the Authorization header.
 */
package io.dcloud.H5007F8C6.mvp.isFocusEntprise;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class IsFocusEntpriseModel extends BaseModel {
    public void isFocusEntprise(String entId,IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", entId);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read at call time, so it belongs to whoever is the current user when the
        // request is built.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, AppConfig.UrlMethod.IS_FOCUS_ENTPRISE, map, headerMap, iCallBack);
    }
}
