/*
 * Handles entry submission and acts on the server's answer. After a status of 1, a non-empty
 * result object means a payment is still owed, so the view gets the total amount and serial number
 * instead of a success message. Other replies get the same loader and error handling as the other
 * submit presenters.
 */
package io.dcloud.H5007F8C6.mvp.addEntryRecord;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.HashMap;

public class AddEntryRecordPresenter  extends BasePresenter<AddEntryRecordView> {

    AddEntryRecordModel model=new AddEntryRecordModel();

    public void addEntryRecord(HashMap<String, Object> map ){
        try{
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.addEntryRecord(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try{
                    JSONObject r_obj=JSON.parseObject(object.toString());
                    getView().hideLoading();
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")) {
                        // The result field is read as a string and turned into a map; a null or
                        // empty map means no payment is pending.
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        if(result!=null&&result.size()!=0){
                            // For example, a result of {"totalAmount":"50","serialNo":"A1"} calls
                            // noPayment("50", "A1"), and addEntryRecordSuccess is not called.
                            getView().noPayment(result.getString("totalAmount"),result.getString("serialNo"));
                        }else{
                            String msg=r_obj.getString("msg");
                            getView().addEntryRecordSuccess(msg);
                        }

                    }else if(r_obj.get("msg")!=null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Parse failures hide the loader and show the exception text; this inner try
                    // stops a second failure from escaping the callback.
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
