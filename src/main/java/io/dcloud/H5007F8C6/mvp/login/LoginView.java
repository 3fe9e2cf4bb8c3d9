/*
 * Receives either the parsed login result map or a failure message string.
 */
package io.dcloud.H5007F8C6.mvp.login;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface LoginView extends BaseView {
    void loginSuccess(ExtendMap<String, Object> result);
    void loginFail(String msg);
}
