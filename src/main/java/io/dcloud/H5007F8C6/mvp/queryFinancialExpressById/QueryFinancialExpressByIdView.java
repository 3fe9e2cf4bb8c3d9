/*
 * View side of the GET-by-id lookup in this package; the callback receives one ExtendMap record.
 */
package io.dcloud.H5007F8C6.mvp.queryFinancialExpressById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryFinancialExpressByIdView extends BaseView {
    void queryFinancialExpressByIdSuccess(ExtendMap<String, Object> result);

}
