/*
 * Submits a registration form map to the register endpoint and hands the raw response to the
 * callback.
 */
package io.dcloud.H5007F8C6.mvp.register;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends BaseModel {

    public void register(HashMap map, IDataRequestCallBack iCallBack) {

        Map<String, String> headerMap = new HashMap<String, String>();
        // If getCurrentUser returns null, this line throws before the request is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Registration is sent without the authorization header
        this.submitDataRequst(1, AppConfig.UrlMethod.REGISTER, map, null, iCallBack);
    }


}
