/*
 * Sends a phone number and an SMS code to CONFIRM_SMS_CODE so the server can check the code during
 * a password change. The request is signed with the current user's JWT in the Authorization
 * header, and the reply reaches the caller only through iCallBack.
 */
package io.dcloud.H5007F8C6.mvp.confirm_sms_code;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Confirm_sms_codeModel extends BaseModel {
    /**
     * 修改密码短信验证码校验
     */
    public void confirm_sms_code(String phone, String code, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read from ConfigData when the call is made, so a user must already be
        // logged in.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.CONFIRM_SMS_CODE, map, headerMap, iCallBack);
    }
}
