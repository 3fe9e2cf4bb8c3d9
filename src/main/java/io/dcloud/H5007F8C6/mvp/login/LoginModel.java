/*
 * Builds the login request from the enterprise code and password, with no extra headers, and
 * passes 1 as the first argument to the base request.
 */
package io.dcloud.H5007F8C6.mvp.login;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.HashMap;

public class LoginModel extends BaseModel {
    public void login(String entCode, String passWord, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entCode", entCode);
        map.put("passWord", passWord);

        submitDataRequst(1, AppConfig.UrlMethod.LOGIN, map, null, iCallBack);
    }
}
