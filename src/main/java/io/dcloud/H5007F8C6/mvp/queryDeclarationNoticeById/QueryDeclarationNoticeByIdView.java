/*
 * View side of the GET-by-id lookup in this package; the callback takes one ExtendMap record.
 */
package io.dcloud.H5007F8C6.mvp.queryDeclarationNoticeById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryDeclarationNoticeByIdView extends BaseView {
    void queryDeclarationNoticeByIdSuccess(ExtendMap<String, Object> result);

}
