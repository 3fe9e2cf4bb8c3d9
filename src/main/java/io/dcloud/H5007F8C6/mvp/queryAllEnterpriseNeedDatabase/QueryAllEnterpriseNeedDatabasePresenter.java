/*
 * Runs one enterprise need query. It shows a loading indicator, asks the model for the page, then
 * parses the JSON reply and hands either the company list or an error text to the attached view.
 * Every view call sits in a try/catch, so a view that is gone only prints a stack trace.
 */
package io.dcloud.H5007F8C6.mvp.queryAllEnterpriseNeedDatabase;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllEnterpriseNeedDatabasePresenter extends BasePresenter<QueryAllEnterpriseNeedDatabaseView>{
	QueryAllEnterpriseNeedDatabaseModel model = new QueryAllEnterpriseNeedDatabaseModel();
	
	/**
	 * 查询全部企业信息需求库
	 */
	public void queryAllEnterpriseNeedDatabase(String title,String pageNo,String pageSize) {
		try {
			getView().showLoading("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		model.queryAllEnterpriseNeedDatabase(title, pageNo, pageSize, new IDataRequestCallBack() {
			@Override
			public void OnSuccessReturn(Object obj) {
				try {
					JSONObject r_obj = JSON.parseObject(obj.toString());
					getView().hideLoading();
					// Status is compared as text, so the number 1 and the string "1" both mean
					// success. A value like "01", or no status at all, goes to the error branch.
					if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
						//返回正常
						List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
						getView().queryAllEnterpriseNeedDatabaseSuccess(companies);
					}else{
						// A failure reply with no msg field still hides the loading indicator but
						// shows no error.
						if(r_obj.get("msg")!=null){
							getView().showError(r_obj.get("msg").toString());
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Parse failures, such as a reply that is not JSON or a result with no
					// companies field, end here and show the exception text.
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
