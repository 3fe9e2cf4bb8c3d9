/*
 * Callback contract for the query-all search, receiving the parsed company list on success.
 */
package io.dcloud.H5007F8C6.mvp.queryAll;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllView extends BaseView {

    void queryAllSuccess(List<ExtendMap<String, Object>> companies);
}
