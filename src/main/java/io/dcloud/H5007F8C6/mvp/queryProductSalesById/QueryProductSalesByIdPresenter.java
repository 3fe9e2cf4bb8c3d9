/*
 * Runs one product-sales lookup for the attached view. It shows loading and asks the model for the
 * record. On reply it hides loading, then passes the parsed result map to the view's success
 * method or shows an error text. Each view call sits in a try block, so a failing view only prints
 * its exception.
 */
package io.dcloud.H5007F8C6.mvp.queryProductSalesById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

/**
 * @ClassName: QueryProductSalesByIdPresenter
 */
public class QueryProductSalesByIdPresenter extends BasePresenter<QueryProductSalesByIdView> {
	/**
	 * model对象
	 */
	QueryProductSalesByIdModel model;
	
	public QueryProductSalesByIdPresenter() {
		model=new QueryProductSalesByIdModel();
	}
	
	public void queryProductSalesById(String id) {
		try{
			getView().showLoading("");
		}catch (Exception e){
			e.printStackTrace();
		}
		model.queryProductSalesById(id,new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try{
					// A reply that is not a JSON object throws here and ends in the catch, which
					// hides loading and shows the exception text.
					JSONObject r_obj=(JSONObject) JSON.parseObject(obj.toString());
					getView().hideLoading();
					// Status is compared as text, so 1 and "1" both succeed; otherwise msg is
					// shown if present, and with no msg nothing more reaches the view.
					if(r_obj.get("status")!=null && r_obj.get("status").toString().equals("1")){
						ExtendMap<String, Object> result=ResponseParse.parseMapData(r_obj.getString("result"));
						getView().queryProductSalesByIdSuccess(result);
						
					}else if(r_obj.get("msg")!=null){
						getView().showError(r_obj.get("msg").toString());
					}
				}catch (Exception e){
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
				try{
					getView().hideLoading();
					getView().showError(errorMsg.toString());
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}
}
