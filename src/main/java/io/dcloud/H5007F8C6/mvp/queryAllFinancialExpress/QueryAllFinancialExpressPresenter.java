/*
 * Loads one page of financial express items. It shows loading, calls the model, then turns the
 * reply into either a list for the view or an error message. Status "1" is the only success value.
 * Failures from the view or from parsing are caught, so the callback never throws.
 */
package io.dcloud.H5007F8C6.mvp.queryAllFinancialExpress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllFinancialExpressPresenter extends BasePresenter<QueryAllFinancialExpressView>{
	QueryAllFinancialExpressModel model = new QueryAllFinancialExpressModel();
	
	/**
	 * 查询全部金融专递信息
	 */
	public void queryAllFinancialExpress(String title,String pageNo,String pageSize) {
		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.queryAllFinancialExpress(title, pageNo, pageSize, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try {
					// Parsing happens before hideLoading, so invalid JSON skips that line; the
					// catch below hides the indicator instead.
					JSONObject r_obj = JSON.parseObject(obj.toString());
					getView().hideLoading();
					// Only a status whose text is exactly "1" reaches the success call. Anything
					// else uses msg if it is present.
					if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
						//返回正常
						List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
						getView().queryAllFinancialExpressSuccess(companies);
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
				// A transport error also clears the loading indicator first, so the spinner never
				// stays up after a failed request.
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
