/*
 * Callback contract for a view that receives one page of list rows as maps.
 */
package io.dcloud.H5007F8C6.mvp.findMonitorList;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface FindMonitorListView extends BaseView {

    void findMonitorListSuccess(List<ExtendMap<String,Object>> list);
}
