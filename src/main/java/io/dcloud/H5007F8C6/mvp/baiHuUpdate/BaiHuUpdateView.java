package io.dcloud.H5007F8C6.mvp.baiHuUpdate;

import com.kear.mvp.base.BaseView;

public interface BaiHuUpdateView extends BaseView {
    /**
     * Receives the server msg, which may be null.
     */
    void baiHuUpdateSuccess(String msg);
}
