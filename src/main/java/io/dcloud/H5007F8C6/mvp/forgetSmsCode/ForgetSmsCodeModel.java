/*
 * Sends the forgot-password verification-code request for one mobile number through the base
 * model, and the result goes to the caller's callback.
 */
package io.dcloud.H5007F8C6.mvp.forgetSmsCode;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ForgetSmsCodeModel extends BaseModel {
    //忘记密码获取验证码
    public void forgetSmsCode(String userMobile,IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userMobile", userMobile);
        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is read from the current user at call time, so each request carries whatever
        // token is stored at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        super.submitDataRequst(1, AppConfig.UrlMethod.FORGET_SMS_CODE, map, headerMap, iCallBack);
    }
}
