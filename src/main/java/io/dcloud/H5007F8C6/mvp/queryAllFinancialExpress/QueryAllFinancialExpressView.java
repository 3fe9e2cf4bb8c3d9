/*
 * Receives the parsed items, taken from the companies field of the reply's result object.
 */
package io.dcloud.H5007F8C6.mvp.queryAllFinancialExpress;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllFinancialExpressView extends BaseView {
	/**
	 * 查询全部金融专递信息成功
	 */
	void queryAllFinancialExpressSuccess(List<ExtendMap<String, Object>> companies);
}
