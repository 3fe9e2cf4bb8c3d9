/*
 * Coordinates adding recruitment information. It starts a loading indicator, delegates sending to
 * the model, and when the reply comes back hides the indicator before choosing between
 * addRecruitmentInformationSuccess and showError from the JSON status and msg. Both callbacks
 * catch and print their own exceptions.
 */
package io.dcloud.H5007F8C6.mvp.addRecruitmentInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

/**
 * 描述: 添加招聘信息 Presenter层
 */
public class AddRecruitmentInformationPresenter extends BasePresenter<AddRecruitmentInformationView> {
    /**
     * 添加招聘信息 数据模型
     */
    AddRecruitmentInformationModel model = new AddRecruitmentInformationModel();

    /**
     * 添加招聘信息 Presenter层接口
     */
    public void addRecruitmentInformation(HashMap<String, Object> params){
        try {
            // Wrapped so that an exception from the view only prints a trace and the request is
            // still submitted.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.addRecruitmentInformation(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());

                    // Loading is hidden before the branch, so it is cleared even when the reply
                    // has neither a success status nor a msg.
                    getView().hideLoading();
                    // toString makes 1 and "1" equal here. {"status":"1","msg":"saved"} calls
                    // addRecruitmentInformationSuccess("saved"); {"status":0,"msg":"invalid"}
                    // calls showError("invalid").
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){

                        String msg = r_obj.getString("msg");
                        getView().addRecruitmentInformationSuccess(msg);
                    }
                    else if (r_obj.get("msg") != null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    // On failure, loading is hidden again and the exception text is shown; the
                    // inner try stops a view error from being rethrown.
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
