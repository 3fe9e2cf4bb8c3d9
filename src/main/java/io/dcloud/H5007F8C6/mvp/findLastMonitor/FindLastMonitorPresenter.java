/*
 * Runs the FIND_LAST_MONITOR request for its view: it shows loading, lets the model send the
 * enterprise id, and on a reply with status "1" parses the result field into a map passed to
 * findLastMonitorSuccess. A transport error passes its message to showError, and an exception
 * while handling the reply hides loading and shows the exception text.
 */
package io.dcloud.H5007F8C6.mvp.findLastMonitor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class FindLastMonitorPresenter extends BasePresenter<FindLastMonitorView> {
	

	FindLastMonitorModel model=new FindLastMonitorModel();

	 public void findLastMonitor(String entId) {
	        try {
	            getView().showLoading("");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        model.findLastMonitor(entId, new IDataRequestCallBack() {

	            @Override
	            public void OnSuccessReturn(Object obj) {
	                try {
	                  
	                    JSONObject r_obj = JSON.parseObject(obj.toString());
	                    getView().hideLoading();
	                    // Both conditions are needed: the null check guards the toString call, and
	                    // the text comparison accepts 1 sent as a number or as a string.
	                    if(r_obj.get("status")!=null&&(r_obj.get("status").toString().equals("1"))){

	                        ExtendMap<String, Object> result= ResponseParse.parseMapData(r_obj.getString("result"));

	                        getView().findLastMonitorSuccess(result);
	                    }else {
	                        if(r_obj.get("msg")!=null){
	                        }
	                    }

	                } catch (Exception e) {
	                    // Reached for unparsable bodies or exceptions from ResponseParse or the
	                    // view.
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
