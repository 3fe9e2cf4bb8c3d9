/*
 * Receives the server's msg text after a monitor is added successfully.
 */
package io.dcloud.H5007F8C6.mvp.newAddMonitor;

import com.kear.mvp.base.BaseView;

public interface NewAddMonitorView extends BaseView {
    void newAddMonitorSuccess(String message);
}
