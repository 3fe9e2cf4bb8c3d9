package io.dcloud.H5007F8C6.mvp.confirm_sms_code;

import com.kear.mvp.base.BaseView;

public interface Confirm_sms_codeView extends BaseView {
    void Confirm_sms_codeSuccess(String msg);

    /**
     * The server did not accept the code.
     */
    void failure(String msg);
}
