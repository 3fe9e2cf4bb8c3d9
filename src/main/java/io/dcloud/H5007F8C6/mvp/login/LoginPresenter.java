/*
 * Runs login for a LoginView. It shows loading, sends the credentials through the model, then
 * parses the JSON reply. On a status of "1" the result is converted to an ExtendMap for
 * loginSuccess. Every other outcome ends in loginFail, sometimes together with showError.
 */
package io.dcloud.H5007F8C6.mvp.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class LoginPresenter extends BasePresenter<LoginView> {

    LoginModel model = new LoginModel();

    public void login(String entCode, String passWord) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.login(entCode, passWord, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status")!= null && r_obj.get("status").toString().equals("1")) {
                        // The "result" string is parsed into a map here, so the view receives
                        // structured data rather than raw JSON.
                        ExtendMap<String, Object> result =  ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().loginSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) {
                            //返回错误信息
                            getView().showError(r_obj.get("msg").toString());
                            // The server message goes to both showError and loginFail. When "msg"
                            // is missing, neither is called.
                            getView().loginFail(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // Exceptions from parsing or from the view reach loginFail with the
                        // exception text, and showError is not called here.
                        getView().loginFail(e.toString());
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
                    // Unlike the other presenters, transport errors also call loginFail, so the
                    // view can reset its login state on any failure.
                    getView().loginFail(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
