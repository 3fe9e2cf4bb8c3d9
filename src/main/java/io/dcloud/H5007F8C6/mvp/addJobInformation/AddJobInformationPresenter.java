/*
 * Runs the add-job-information request. It shows a loading indicator, has the model send the
 * parameters, then on reply hides the indicator and passes the server's message to
 * addJobInformationSuccess or showError. Each view call sits in a try/catch, so failures are
 * printed, not thrown.
 */
package io.dcloud.H5007F8C6.mvp.addJobInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

/**
 * 描述: 添加求职信息 Presenter层
 */
public class AddJobInformationPresenter extends BasePresenter<AddJobInformationView> {
    /**
     * 添加求职信息 数据模型
     */
    AddJobInformationModel model = new AddJobInformationModel();

    /**
     * 添加求职信息 Presenter层接口
     */
    public void addJobInformation(HashMap<String, Object> params){
        // This is guarded so an exception from the view is only printed and the request still goes
        // out.
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.addJobInformation(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());

                    getView().hideLoading();
                    // status is compared through toString, so a numeric 1 and the string "1" both
                    // count as success. {"status":1,"msg":"ok"} calls
                    // addJobInformationSuccess("ok"); {"status":0,"msg":"bad"} calls
                    // showError("bad"); {"status":0} alone shows nothing.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){

                        String msg = r_obj.getString("msg");
                        getView().addJobInformationSuccess(msg);
                    }
                    else if (r_obj.get("msg") != null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    // Reached on unparsable replies or a failing view call; the nested try stops a
                    // second failure from leaving the callback.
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
