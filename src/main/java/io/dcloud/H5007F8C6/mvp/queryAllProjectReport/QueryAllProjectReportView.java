package io.dcloud.H5007F8C6.mvp.queryAllProjectReport;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

/**
 * Receives the list parsed directly from result after a report reply whose status is "1".
 */
public interface QueryAllProjectReportView extends BaseView {
    void queryAllProjectReportSuccess(List<ExtendMap<String, Object>>result);
}
