/*
 * Callback contract that delivers the title-and-industry listing as parsed maps.
 */
package io.dcloud.H5007F8C6.mvp.queryAllChainProject;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllChainProjectView extends BaseView {
    void queryAllChainProjectSuccess(List<ExtendMap<String, Object>> list);
}
