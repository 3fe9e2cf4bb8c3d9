package io.dcloud.H5007F8C6.mvp.clearCollect;

import com.kear.mvp.base.BaseView;

public interface ClearCollectView extends BaseView {
    /**
     * Receives the server msg, which may be null.
     */
    void clearCollectSuccess(String msg);
}
