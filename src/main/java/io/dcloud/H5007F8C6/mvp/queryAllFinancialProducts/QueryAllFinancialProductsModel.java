/*
 * Sends a paged query for financial products, filtered by exploitingEntity rather than title, with
 * the current user's JWT in the Authorization header. The raw reply goes back through the supplied
 * callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllFinancialProducts;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllFinancialProductsModel extends BaseModel {

	/**
	 * 查询全部金融产品列表
	 */
	public void queryAllFinancialProducts(String exploitingEntity,String pageNo,String pageSize,IDataRequestCallBack iCallBack) {
		// The parameters are sent under the keys exploitingEntity, pageNo and pageSize.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("exploitingEntity", exploitingEntity);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		Map<String, String> headerMap = new HashMap<>();
		headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
		submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_FINANCIAL_PRODUCTS, map, headerMap, iCallBack);
	}
}
