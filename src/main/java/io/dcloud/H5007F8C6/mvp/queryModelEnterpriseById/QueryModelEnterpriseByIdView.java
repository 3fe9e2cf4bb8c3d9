/*
 * View callback for looking up one model enterprise by id; on success it receives that single
 * record as a key-value map.
 */
package io.dcloud.H5007F8C6.mvp.queryModelEnterpriseById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryModelEnterpriseByIdView extends BaseView {
    void queryModelEnterpriseByIdSuccess(ExtendMap<String, Object> result);

}
