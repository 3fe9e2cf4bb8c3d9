/*
 * Receives the parsed result object from the presenter when the reply's status is 1.
 */
package io.dcloud.H5007F8C6.mvp.queryJobInformationById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryJobInformationByIdView extends BaseView {
    void queryJobInformationByIdSuccess(ExtendMap<String, Object> result);
}
