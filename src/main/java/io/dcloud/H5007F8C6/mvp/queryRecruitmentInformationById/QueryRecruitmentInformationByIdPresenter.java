/*
 * Handles one recruitment-information lookup for the attached view. It shows loading before
 * calling the model, and every reply path hides it again. A status of "1" sends the parsed result
 * map to the view. Otherwise the server's msg, the exception text or the error object's text is
 * shown, and all view calls are guarded.
 */
package io.dcloud.H5007F8C6.mvp.queryRecruitmentInformationById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

/**
 * @ClassName: QueryRecruitmentInformationByIdPresenter
 */
public class QueryRecruitmentInformationByIdPresenter extends BasePresenter<QueryRecruitmentInformationByIdView> {
	/**
	 * model对象
	 */
	QueryRecruitmentInformationByIdModel model;
	
	public QueryRecruitmentInformationByIdPresenter() {
		model=new QueryRecruitmentInformationByIdModel();
	}
	
	public void queryRecruitmentInformationById(String id) {
		try{
			getView().showLoading("");
		}catch (Exception e){
			e.printStackTrace();
		}
		model.queryRecruitmentInformationById(id,new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try{
					// A reply that is not a JSON object throws here, and the catch hides loading
					// and shows the exception text instead.
					JSONObject r_obj=(JSONObject) JSON.parseObject(obj.toString());
					getView().hideLoading();
					// Success requires the status text to be "1"; any other status shows msg if
					// present, or nothing beyond hiding loading.
					if(r_obj.get("status")!=null && r_obj.get("status").toString().equals("1")){
						ExtendMap<String, Object> result=ResponseParse.parseMapData(r_obj.getString("result"));
						getView().queryRecruitmentInformationByIdSuccess(result);
						
					}else if(r_obj.get("msg")!=null){
						getView().showError(r_obj.get("msg").toString());
					}
				}catch (Exception e){
					e.printStackTrace();
					// This is a nested try because the view calls inside the catch can throw too.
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
