/*
 * Pairs with the GET-by-id lookup in this package; the callback takes one ExtendMap record.
 */
package io.dcloud.H5007F8C6.mvp.queryInvestmentNewsById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryInvestmentNewsByIdView extends BaseView {
    void queryInvestmentNewsByIdSuccess(ExtendMap<String, Object> result);

}
