/*
 * Callback through which the work-news presenter delivers the parsed result map of a successful
 * lookup.
 */
package io.dcloud.H5007F8C6.mvp.queryWorkNewsById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryWorkNewsByIdView extends BaseView {

    void queryAllWorkNewsSuccess(ExtendMap<String, Object> result);

}
