package io.dcloud.H5007F8C6.mvp.update_headImg;

import com.kear.mvp.base.BaseView;

public interface Update_headImgView extends BaseView {
    /**
     * Receives the server msg, which may be null.
     */
    void update_headImgSuccess(String msg);
}
