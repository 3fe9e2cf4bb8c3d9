package io.dcloud.H5007F8C6.mvp.userLogout;

import com.kear.mvp.base.BaseView;

public interface UserLogoutView extends BaseView {
    /**
     * Receives the server msg, which may be null.
     */
    void userLogoutSuccess(String msg);
}
