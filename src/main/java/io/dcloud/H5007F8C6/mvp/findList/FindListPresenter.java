/*
 * Loads one page of FIND_LIST data for its view: loading is shown, the model sends the page
 * request, and a reply with status "1" is unwrapped twice, first the result object and then its
 * companies field, into a list of maps for findListSuccess. Failed statuses with a msg, transport
 * errors and exceptions all end in showError.
 */
package io.dcloud.H5007F8C6.mvp.findList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class FindListPresenter extends BasePresenter<FindListView> {
	

	FindListModel model=new FindListModel();

	 public void findList(String pageNo, String pageSize) {
	        try {
	            getView().showLoading("");
	        } catch (Exception e) {
	            e.printStackTrace();
	        }

	        model.findList(pageNo,pageSize, new IDataRequestCallBack() {

	            @Override
	            public void OnSuccessReturn(Object obj) {
	                try {
	                  
	                    JSONObject r_obj = JSON.parseObject(obj.toString());
	                    getView().hideLoading();
	                    if(r_obj.get("status")!=null&&(r_obj.get("status").toString().equals("1"))){

	                        ExtendMap<String, Object> result= ResponseParse.parseMapData(r_obj.getString("result"));


	                        // The list sits one level inside result, so
	                        // {"status":1,"result":{"companies":[{...},{...}]}} yields a
	                        // two-element list.
	                        List<ExtendMap<String, Object>> companies= ResponseParse.parseMapListData(result.getString("companies"));
	                        getView().findListSuccess(companies);
	                    }else {
	                        if(r_obj.get("msg")!=null){
	                            getView().showError(r_obj.get("msg").toString());
	                        }
	                    }

	                } catch (Exception e) {
	                    // Any exception after parsing, including one from findListSuccess itself,
	                    // hides loading again and shows the exception text.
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
