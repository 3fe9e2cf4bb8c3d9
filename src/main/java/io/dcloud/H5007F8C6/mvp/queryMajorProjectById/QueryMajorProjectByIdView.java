/*
 * View side of the GET-by-id lookup in this package; its callback receives one ExtendMap record.
 */
package io.dcloud.H5007F8C6.mvp.queryMajorProjectById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryMajorProjectByIdView extends BaseView {
    void queryMajorProjectByIdSuccess(ExtendMap<String, Object> result);

}
