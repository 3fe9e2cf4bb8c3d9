/*
 * Callback the presenter invokes with a fixed message after a registration code is sent.
 */
package io.dcloud.H5007F8C6.mvp.get_sms_code;

import com.kear.mvp.base.BaseView;

public interface Get_sms_codeView extends BaseView {
    void get_sms_codeSuccess(String message);
}
