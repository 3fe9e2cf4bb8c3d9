/*
 * Callback contract for the reference-info lookup, which receives the parsed result map on
 * success.
 */
package io.dcloud.H5007F8C6.mvp.queryReferenceInfoById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryReferenceInfoByIdView extends BaseView {
    void queryReferenceInfoByIdSuccess(ExtendMap<String, Object> result);
}
