package io.dcloud.H5007F8C6.system;

import io.dcloud.H5007F8C6.bean.T_User;

/**
 * 当前会话数据
 */
public class ConfigData {

    /**
     * Never null: with no stored user (nothing saved yet) an empty T_User is returned, whose empty
     * token callers read as logged out.
     */
    public static T_User getCurrentUser() {
        T_User user = DbUserData.getT_User();
        if (user == null) {
            user = new T_User();
        }
        return user;
    }
}
