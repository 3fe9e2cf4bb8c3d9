package io.dcloud.H5007F8C6.mvp.phoneLogin;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.HashMap;

public class PhoneLoginModel extends BaseModel {
    /**
     * 手机号短信验证码登录
     * Sends userName (the phone number) and code with no extra headers, like the password login.
     */
    public void phoneLogin(String userName, String code, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("code", code);

        submitDataRequst(1, AppConfig.UrlMethod.PHONE_LOGIN, map, null, iCallBack);
    }
}
