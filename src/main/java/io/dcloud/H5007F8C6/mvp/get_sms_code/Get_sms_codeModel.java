/*
 * Sends the registration verification-code request for one mobile number through the base model,
 * and the result goes to the caller's callback.
 */
package io.dcloud.H5007F8C6.mvp.get_sms_code;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Get_sms_codeModel extends BaseModel {
    //注册获取验证码
    public void get_sms_code(String userMobile,IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userMobile", userMobile);
        Map<String, String> headerMap = new HashMap<String, String>();
        // The Authorization header is built from the current user's token at call time, as in the
        // forgot-password model.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        super.submitDataRequst(1, AppConfig.UrlMethod.REG_SMS_CODE, map, headerMap, iCallBack);
    }
}
