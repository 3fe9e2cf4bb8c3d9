/*
 * Success and failure callbacks for registration, each receiving a message string.
 */
package io.dcloud.H5007F8C6.mvp.register;

import com.kear.mvp.base.BaseView;

public interface RegisterView extends BaseView {

    void registerSuccess(String s);

    void registerFail(String s);
}
