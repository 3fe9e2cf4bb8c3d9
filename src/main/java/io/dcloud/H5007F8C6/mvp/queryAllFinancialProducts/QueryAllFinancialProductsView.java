/*
 * Receives the product list, parsed from the companies field of the reply's result.
 */
package io.dcloud.H5007F8C6.mvp.queryAllFinancialProducts;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllFinancialProductsView extends BaseView {
	/**
	 * 查询全部金融产品列表成功
	 */
	void queryAllFinancialProductsSuccess(List<ExtendMap<String, Object>> companies);
}
