/*
 * Sends a password change or reset: phone, oldPassword, newPassword and code go into the parameter
 * map, nulls included, with the current user's JWT as the Authorization header.
 */
package io.dcloud.H5007F8C6.mvp.update_pwd;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Update_pwdModel extends BaseModel {
    /**
     * 找回密码、修改密码
     */
    public void update_pwd(String phone, String oldPassword, String newPassword, String code, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        map.put("code", code);
        Map<String, String> headerMap = new HashMap<>();
        // Even with no user stored, getCurrentUser yields an empty T_User, so the header is still
        // built.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.UPDATE_PWD, map, headerMap, iCallBack);
    }
}
