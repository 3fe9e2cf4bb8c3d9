/*
 * View callback for loading the service classes; on success it receives them as a list of
 * key-value maps, one per entry.
 */
package io.dcloud.H5007F8C6.mvp.serviceClass;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface ServiceClassView extends BaseView {
    void serviceClassSuccess(List<ExtendMap<String, Object>> list);
}
