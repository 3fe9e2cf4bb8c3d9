package io.dcloud.H5007F8C6.mvp.login_sms_code;

import com.kear.mvp.base.BaseView;

public interface Login_sms_codeView extends BaseView {
    /**
     * Always receives the fixed text set by the presenter, not server data.
     */
    void login_sms_codeSuccess(String message);
}
