/*
 * Fetches one project-showcase record for the attached view. The flow is to show loading, call the
 * model, then hide loading on reply. A status of "1" passes the parsed result map to the view.
 * Otherwise the server's msg or the exception text is shown, and each view call is guarded by a
 * try block.
 */
package io.dcloud.H5007F8C6.mvp.queryProjectShowById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

/**
 * @ClassName: QueryProjectShowByIdPresenter
 */
public class QueryProjectShowByIdPresenter extends BasePresenter<QueryProjectShowByIdView> {
	/**
	 * model对象
	 */
	QueryProjectShowByIdModel model;
	
	public QueryProjectShowByIdPresenter() {
		model=new QueryProjectShowByIdModel();
	}
	
	public void queryProjectShowById(String id) {
		try{
			getView().showLoading("");
		}catch (Exception e){
			e.printStackTrace();
		}
		model.queryProjectShowById(id,new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try{
					// If the reply does not parse to a JSON object, control jumps to the catch,
					// which hides loading and shows the exception text.
					JSONObject r_obj=(JSONObject) JSON.parseObject(obj.toString());
					getView().hideLoading();
					// The status value's text must equal "1"; a missing or different status falls
					// to msg, and without msg the view gets no error.
					if(r_obj.get("status")!=null && r_obj.get("status").toString().equals("1")){
						ExtendMap<String, Object> result=ResponseParse.parseMapData(r_obj.getString("result"));
						getView().queryProjectShowByIdSuccess(result);
						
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
