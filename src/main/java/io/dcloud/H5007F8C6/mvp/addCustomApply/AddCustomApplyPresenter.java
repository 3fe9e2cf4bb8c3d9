/*
 * Drives the add-custom-apply request: it shows loading, calls AddCustomApplyModel, parses the
 * reply with fastjson and forwards the outcome to the view. A status of "1" calls
 * addCustomApplySuccess with the server's msg, another status shows msg as an error, and model
 * failures reach showError. Every view call is guarded by try/catch, so exceptions from the view
 * are printed and go no further.
 */
package io.dcloud.H5007F8C6.mvp.addCustomApply;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddCustomApplyPresenter extends BasePresenter<AddCustomApplyView>{
    AddCustomApplyModel model = new AddCustomApplyModel();

    public void addCustomApply(HashMap<String,Object> map){
        // A throwing showLoading is printed and does not keep the request from being sent.
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.addCustomApply(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Loading is hidden before the status check. Status "1" is success; otherwise
                    // msg is shown as an error, and if msg is absent the view gets nothing.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Comparing the status through toString accepts both 1 and "1"; a reply like
                    // {"status":0} with no msg only hides loading.
                    if (r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")){
                        String msg = r_obj.getString("msg");
                        getView().addCustomApplySuccess(msg);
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
                try {
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
}
