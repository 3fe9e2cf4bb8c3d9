/*
 * View contract receiving the title-filtered listing as parsed maps.
 */
package io.dcloud.H5007F8C6.mvp.queryAllCSTADs;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllCSTADsView extends BaseView {
    void queryAllCSTADsSuccess(List<ExtendMap<String, Object>> list);
}
