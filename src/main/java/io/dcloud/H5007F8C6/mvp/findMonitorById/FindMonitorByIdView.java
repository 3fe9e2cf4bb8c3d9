/*
 * Callback contract for a view that receives one looked-up record as a map.
 */
package io.dcloud.H5007F8C6.mvp.findMonitorById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface FindMonitorByIdView extends BaseView {

    void findMonitorByIdSuccess(ExtendMap<String,Object> result);
}
