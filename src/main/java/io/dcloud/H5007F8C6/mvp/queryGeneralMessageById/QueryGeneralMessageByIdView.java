/*
 * Extends BaseView with one callback taking a single String-keyed ExtendMap record.
 */
package io.dcloud.H5007F8C6.mvp.queryGeneralMessageById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryGeneralMessageByIdView extends BaseView {

    void queryGeneralMessageByIdSuccess(ExtendMap<String, Object> result);
}
