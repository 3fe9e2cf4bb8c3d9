/*
 * Callbacks for phone login: the parsed result object on success, or the failure message text.
 */
package io.dcloud.H5007F8C6.mvp.phoneLogin;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface PhoneLoginView extends BaseView {

    void phoneLoginSuccess(ExtendMap<String, Object> result);

    void phoneLoginFail(String msg);
}
