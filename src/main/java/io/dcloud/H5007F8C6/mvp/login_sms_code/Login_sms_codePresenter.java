/*
 * Runs the SMS code request for a Login_sms_codeView. It shows loading, calls the model with the
 * mobile number, then parses the JSON reply. On a status of "1" the view gets a fixed confirmation
 * text, and other outcomes go to showError.
 */
package io.dcloud.H5007F8C6.mvp.login_sms_code;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ResponseParse;

public class Login_sms_codePresenter extends BasePresenter<Login_sms_codeView> {

    Login_sms_codeModel model = new Login_sms_codeModel();

    public void login_sms_code(String userMobile) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.login_sms_code(userMobile,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status")!= null && r_obj.get("status").toString().equals("1")) {
                        // The parsed map is not kept, so any exception this parse throws sends
                        // control to the catch block instead of the success callback.
                        ResponseParse.parseMapData(r_obj.getString("result"));
                        // The view always receives this literal text and never any server data.
                        getView().login_sms_codeSuccess("发送成功");
                    } else {
                        // Non-success replies without "msg" produce no callback after loading is
                        // hidden.
                        if (r_obj.get("msg") != null) {
                            //返回错误信息
                            getView().showError(r_obj.get("msg").toString());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // The exception text is shown to the user, and the nested try keeps a
                        // failing view from throwing further.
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
                    // Network or transport errors reach only showError.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
