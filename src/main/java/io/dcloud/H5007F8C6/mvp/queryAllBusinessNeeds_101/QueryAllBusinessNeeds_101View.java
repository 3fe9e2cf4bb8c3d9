/*
 * Declares the view callback that receives the needs listing as a list of maps.
 */
package io.dcloud.H5007F8C6.mvp.queryAllBusinessNeeds_101;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllBusinessNeeds_101View extends BaseView {
    void queryAllBusinessNeeds_101Success(List<ExtendMap<String, Object>> list);
}
