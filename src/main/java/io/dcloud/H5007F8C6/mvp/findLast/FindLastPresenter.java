/*
 * Connects the FIND_LAST request to its view: loading is shown, the model sends the enterprise id,
 * and a reply whose status reads "1" has its result field parsed into a map for findLastSuccess.
 * Transport errors and any exception while parsing or updating the view reach showError after
 * loading is hidden.
 */
package io.dcloud.H5007F8C6.mvp.findLast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class FindLastPresenter extends BasePresenter<FindLastView> {
	

	FindLastModel model=new FindLastModel();

	 public void findLast(String entId) {
	        // Showing loading may fail without stopping the request; the exception is only
	        // printed.
	        try {
	            getView().showLoading("");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        model.findLast(entId, new IDataRequestCallBack() {

	            @Override
	            public void OnSuccessReturn(Object obj) {
	                try {
	                  
	                    JSONObject r_obj = JSON.parseObject(obj.toString());
	                    // Loading is hidden only after the body parses; if parsing throws, the
	                    // catch block hides it instead.
	                    getView().hideLoading();
	                    if(r_obj.get("status")!=null&&(r_obj.get("status").toString().equals("1"))){

	                        ExtendMap<String, Object> result= ResponseParse.parseMapData(r_obj.getString("result"));

	                        getView().findLastSuccess(result);
	                    }else {
	                        if(r_obj.get("msg")!=null){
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
