/*
 * Receives from the presenter the parsed result object of a reply whose status is 1.
 */
package io.dcloud.H5007F8C6.mvp.queryCorporateNewsById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryCorporateNewsByIdView extends BaseView {
    void queryCorporateNewsByIdSuccess(ExtendMap<String, Object> result);
}
