/*
 * Screen-side contract that receives the product-information record as an ExtendMap once the
 * lookup succeeds.
 */
package io.dcloud.H5007F8C6.mvp.queryProductinforById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

/**
 * @ClassName: QueryProductinforByIdView
 */

public interface QueryProductinforByIdView extends BaseView {
	 void queryProductinforByIdSuccess(ExtendMap<String,Object> result);
}
