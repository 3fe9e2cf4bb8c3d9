/*
 * Coordinates one product-information lookup between the model and the attached view. A loading
 * state is shown first, then the model request runs. The callback hides loading and either
 * delivers the parsed result map or shows an error message. Every view call is wrapped so its
 * exceptions are printed rather than thrown.
 */
package io.dcloud.H5007F8C6.mvp.queryProductinforById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

/**
 * @ClassName: QueryProductinforByIdPresenter
 */
public class QueryProductinforByIdPresenter extends BasePresenter<QueryProductinforByIdView> {
	/**
	 * model对象
	 */
	QueryProductinforByIdModel model;
	
	public QueryProductinforByIdPresenter() {
		model=new QueryProductinforByIdModel();
	}
	
	public void queryProductinforById(String id) {
		try{
			getView().showLoading("");
		}catch (Exception e){
			e.printStackTrace();
		}
		model.queryProductinforById(id,new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try{
					// Non-JSON reply text makes this parse throw, so the catch below hides loading
					// and reports the exception string.
					JSONObject r_obj=(JSONObject) JSON.parseObject(obj.toString());
					getView().hideLoading();
					// Status counts as success only when its text is exactly "1"; any other status
					// shows msg when present, else only loading is cleared.
					if(r_obj.get("status")!=null && r_obj.get("status").toString().equals("1")){
						ExtendMap<String, Object> result=ResponseParse.parseMapData(r_obj.getString("result"));
						getView().queryProductinforByIdSuccess(result);
						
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
