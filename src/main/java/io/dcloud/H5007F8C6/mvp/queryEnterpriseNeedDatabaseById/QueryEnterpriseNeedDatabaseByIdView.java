/*
 * Extends BaseView with a single callback whose argument is one ExtendMap record, read by key.
 */
package io.dcloud.H5007F8C6.mvp.queryEnterpriseNeedDatabaseById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryEnterpriseNeedDatabaseByIdView extends BaseView {

    void queryEnterpriseNeedDatabaseByIdSuccess(ExtendMap<String, Object> result);
}
