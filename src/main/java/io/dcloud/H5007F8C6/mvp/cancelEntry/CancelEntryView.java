package io.dcloud.H5007F8C6.mvp.cancelEntry;

import com.kear.mvp.base.BaseView;

public interface CancelEntryView extends BaseView {
    /**
     * Receives the server msg, which may be null.
     */
    void cancelEntrySuccess(String msg);
}
