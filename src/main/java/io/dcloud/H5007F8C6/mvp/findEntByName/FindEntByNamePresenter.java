/*
 * Runs the enterprise name search between its model and view: it shows loading, has the model send
 * the request, and turns the callback into either findEntByNameSuccess with the parsed result map
 * or an error message. An exception from any view call is printed rather than thrown out of the
 * callback.
 */
package io.dcloud.H5007F8C6.mvp.findEntByName;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class FindEntByNamePresenter extends BasePresenter<FindEntByNameView> {
	

	FindEntByNameModel model=new FindEntByNameModel();

	 public void findEntByName(String entName, String pageNo, String pageSize, String timeStamp, String sign) {
	        // A failure to show loading is only printed, and the request is still sent.
	        try {
	            getView().showLoading("");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        model.findEntByName(entName,pageNo,pageSize,timeStamp,sign, new IDataRequestCallBack() {

	            @Override
	            public void OnSuccessReturn(Object obj) {
	                try {
	                  
	                    JSONObject r_obj = JSON.parseObject(obj.toString());
	                    // Reached only once the body parses.
	                    getView().hideLoading();
	                    // Status is compared as text, so a JSON number 1 or the string "1" both
	                    // count as success, while 1.0 would read as "1.0" and fail.
	                    if(r_obj.get("status")!=null&&(r_obj.get("status").toString().equals("1"))){

	                        ExtendMap<String, Object> result= ResponseParse.parseMapData(r_obj.getString("result"));
	                        getView().findEntByNameSuccess(result);
	                    }else {
	                        if(r_obj.get("msg")!=null){
	                            getView().showError(r_obj.get("msg").toString());
	                        }
	                    }

	                } catch (Exception e) {
	                    // Parse errors and exceptions from ResponseParse or the view land here;
	                    // hideLoading may then run a second time before the exception text is
	                    // shown.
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
