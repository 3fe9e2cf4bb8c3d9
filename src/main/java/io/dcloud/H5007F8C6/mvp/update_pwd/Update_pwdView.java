package io.dcloud.H5007F8C6.mvp.update_pwd;

import com.kear.mvp.base.BaseView;

public interface Update_pwdView extends BaseView {
    /**
     * Receives the server msg, which may be null.
     */
    void update_pwdSuccess(String msg);
}
