/*
 * Callback the presenter invokes with a fixed message once the code request succeeds.
 */
package io.dcloud.H5007F8C6.mvp.forgetSmsCode;

import com.kear.mvp.base.BaseView;

public interface ForgetSmsCodeView extends BaseView {
    void forgetSmsCodeSuccess(String message);
}
