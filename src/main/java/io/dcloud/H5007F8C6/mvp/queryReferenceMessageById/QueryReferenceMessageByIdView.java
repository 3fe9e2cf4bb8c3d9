/*
 * View callback for fetching one reference message by id; on success it receives that record as a
 * key-value map.
 */
package io.dcloud.H5007F8C6.mvp.queryReferenceMessageById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryReferenceMessageByIdView extends BaseView {

    void queryReferenceMessageByIdSuccess(ExtendMap<String, Object> result);
}
