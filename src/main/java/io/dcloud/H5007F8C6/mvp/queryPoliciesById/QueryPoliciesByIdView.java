/*
 * View side of the GET lookup that QueryPoliciesByIdModel sends; on success the view receives that
 * policy record as a key-value map.
 */
package io.dcloud.H5007F8C6.mvp.queryPoliciesById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryPoliciesByIdView extends BaseView {
    void queryPoliciesByIdSuccess(ExtendMap<String, Object> result);

}
