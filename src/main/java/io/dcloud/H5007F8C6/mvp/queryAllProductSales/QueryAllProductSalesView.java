/*
 * BaseView contract with a single success callback; its argument is a list of String-keyed
 * ExtendMap records.
 */
package io.dcloud.H5007F8C6.mvp.queryAllProductSales;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProductSalesView extends BaseView {
    void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> list);
}
