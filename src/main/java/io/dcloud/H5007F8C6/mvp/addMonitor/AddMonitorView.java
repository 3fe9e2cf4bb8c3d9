package io.dcloud.H5007F8C6.mvp.addMonitor;

import com.kear.mvp.base.BaseView;

/**
 * 描述: 添加监测数据 view层
 */
public interface AddMonitorView extends BaseView {
    /**
     * 添加监测数据 view层接口
     */
    void addMonitorSuccess(String msg);

}
