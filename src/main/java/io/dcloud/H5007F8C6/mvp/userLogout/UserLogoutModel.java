/*
 * Sends the logout request with an empty parameter map, so the only input is the current user's
 * JWT in the Authorization header. The first argument to submitDataRequst is 1.
 */
package io.dcloud.H5007F8C6.mvp.userLogout;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class UserLogoutModel extends BaseModel {
    /**
     * 用户退出（注销账号）
     */
    public void userLogout(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.USER_LOGOUT, map, headerMap, iCallBack);
    }
}
