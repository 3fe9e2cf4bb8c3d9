/*
 * Callback receiving the parsed count map when the service-order count request succeeds.
 */
package io.dcloud.H5007F8C6.mvp.getUserEntServiceCount;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface GetUserEntServiceCountView extends BaseView {
    void getUserEntServiceCountSuccess(ExtendMap<String, Object> result);
}
