/*
 * Drives the add-demand-information screen: it shows a loader, submits the form through the model,
 * then hides the loader and reports to the view. On success the view gets the server message;
 * otherwise it gets an error text. The reply is read as JSON and judged by its status field.
 */
package io.dcloud.H5007F8C6.mvp.addDemandInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddDemandInformationPresenter extends BasePresenter<AddDemandInformationView> {

    AddDemandInformationModel model=new AddDemandInformationModel();

    public void addDemandInformation(HashMap<String, Object> map ){
        try{
            // A failure here is printed and ignored, so the request is still sent.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.addDemandInformation(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try{
                    JSONObject r_obj=JSON.parseObject(object.toString());
                    getView().hideLoading();
                    // Status is compared as text, so both 1 and "1" count as success. For example,
                    // {"status":0} with no msg matches neither branch, and the view only sees the
                    // loader hidden.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")) {
                        String msg=r_obj.getString("msg");
                        getView().addDemandInformationSuccess(msg);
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
