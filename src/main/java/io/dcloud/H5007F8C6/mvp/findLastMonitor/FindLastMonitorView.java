package io.dcloud.H5007F8C6.mvp.findLastMonitor;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

/**
 * Callback receiving the parsed result map of a successful FIND_LAST_MONITOR reply.
 */
public interface FindLastMonitorView  extends BaseView {
    void findLastMonitorSuccess(ExtendMap<String, Object> result);
}
