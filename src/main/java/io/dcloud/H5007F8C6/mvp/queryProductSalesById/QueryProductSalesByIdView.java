/*
 * Contract a screen implements to receive the product-sales record, parsed into an ExtendMap, on
 * success.
 */
package io.dcloud.H5007F8C6.mvp.queryProductSalesById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

/**
 * @ClassName: QueryProductSalesByIdView
 */

public interface QueryProductSalesByIdView extends BaseView {
	 void queryProductSalesByIdSuccess(ExtendMap<String,Object> result);
}
