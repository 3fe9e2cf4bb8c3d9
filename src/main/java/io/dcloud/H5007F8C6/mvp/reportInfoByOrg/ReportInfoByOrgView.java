/*
 * Callback receiving the decoded infoList entries, one map per entry, after a successful report
 * query.
 */
package io.dcloud.H5007F8C6.mvp.reportInfoByOrg;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface ReportInfoByOrgView extends BaseView {
    void reportInfoByOrgSuccess(List<ExtendMap<String, Object>> companies);
}
