/*
 * Fetches one page of financial products. It shows loading, calls the model, then reads status,
 * result and companies from the JSON reply. It either delivers the list to the view or shows the
 * server's msg or the exception text. Every view call is guarded, so a missing view never breaks
 * the callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllFinancialProducts;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllFinancialProductsPresenter extends BasePresenter<QueryAllFinancialProductsView>{
	QueryAllFinancialProductsModel model = new QueryAllFinancialProductsModel();
	
	/**
	 * 查询全部金融产品列表
	 */
	public void queryAllFinancialProducts(String exploitingEntity,String pageNo,String pageSize) {
		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.queryAllFinancialProducts(exploitingEntity,pageNo,pageSize, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try {
					JSONObject r_obj = JSON.parseObject(obj.toString());
					getView().hideLoading();
					// Example: a reply of {"status":1,"result":"{\"companies\":[...]}"} passes
					// this check and its companies list reaches the view. With {"status":0} and no
					// msg, only the loading indicator is cleared.
					if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
						//返回正常
						List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
						getView().queryAllFinancialProductsSuccess(companies);
					}else{
						if(r_obj.get("msg")!=null){
							getView().showError(r_obj.get("msg").toString());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					try {
						getView().hideLoading();
						getView().showError(e.toString());
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			@Override
			public void OnErrorReturn(Object errorMsg) {
				// The error object's toString text is shown as it is.
				try {
					getView().hideLoading();
					getView().showError(errorMsg.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
