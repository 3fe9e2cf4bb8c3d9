package io.dcloud.H5007F8C6.mvp.gyblInfomation;

import com.kear.mvp.base.BaseView;

public interface GyblInfomationView extends BaseView {
    /**
     * Success gets the result string; fail gets the server msg or the fixed text.
     */
    void gyblInfomationSuccess(String result);
    void gyblInfomationFail(String msg);
}
