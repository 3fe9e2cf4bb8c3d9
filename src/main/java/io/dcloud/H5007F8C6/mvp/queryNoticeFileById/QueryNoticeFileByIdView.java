/*
 * Receives the parsed result object from the presenter when the reply's status is 1.
 */
package io.dcloud.H5007F8C6.mvp.queryNoticeFileById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryNoticeFileByIdView extends BaseView {
    void queryNoticeFileByIdSuccess(ExtendMap<String, Object> result);
}
