/*
 * Loads one page of funding projects. It shows loading, calls the model, then parses the reply
 * into either a company list for the view or an error message. Status "1" counts as success, and
 * any exception along the way becomes a visible error.
 */
package io.dcloud.H5007F8C6.mvp.queryAllFundingModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllFundingModelPresenter extends BasePresenter<QueryAllFundingModelView>{
	QueryAllFundingModelModel model = new QueryAllFundingModelModel();
	
	/**
	 * 查询全部融资模块
	 */
	public void queryAllFundingModel(String projectName,String pageNo,String pageSize) {
		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.queryAllFundingModel(projectName, pageNo, pageSize, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try {
					JSONObject r_obj = JSON.parseObject(obj.toString());
					getView().hideLoading();
					// A status of 1 or "1" both pass, because the value is compared after
					// toString.
					if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
						//返回正常
						List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
						getView().queryAllFundingModelSuccess(companies);
					}else{
						if(r_obj.get("msg")!=null){
							getView().showError(r_obj.get("msg").toString());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// This handler has its own try/catch, so a failing view during error reporting
					// is only printed.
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
