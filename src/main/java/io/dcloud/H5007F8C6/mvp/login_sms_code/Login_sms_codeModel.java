/*
 * Requests a login SMS code for the given mobile number. It sends the number as userMobile and the
 * current user's JWT as the Authorization header.
 */
package io.dcloud.H5007F8C6.mvp.login_sms_code;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Login_sms_codeModel extends BaseModel {
    public void login_sms_code(String userMobile,IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userMobile", userMobile);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        // Passes the same first argument, 1, that the login request uses.
        submitDataRequst(1, AppConfig.UrlMethod.LOGIN_SMS_CODE, map, headerMap, iCallBack);
    }
}
