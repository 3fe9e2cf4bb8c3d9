/*
 * Runs a phone-code login: it shows a loading indicator, passes the user name and code to
 * PhoneLoginModel, then turns the JSON reply into either phoneLoginSuccess with the parsed result
 * object or an error shown to the view. Failure replies and transport errors also call
 * phoneLoginFail with the same message, so the screen can react beyond showing the error.
 */
package io.dcloud.H5007F8C6.mvp.phoneLogin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {

    PhoneLoginModel model;

    public PhoneLoginPresenter() {
        super();
        model = new PhoneLoginModel();
    }

    public void phoneLogin(String userName, String code) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.phoneLogin(userName, code, new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success needs a status whose text is "1"; for example
                    // {"status":1,"result":{...}} passes, while {"status":"0","msg":"x"} shows x
                    // and calls phoneLoginFail("x").
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().phoneLoginSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                            getView().phoneLoginFail(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    // A parse or view failure reports the exception text through showError only;
                    // phoneLoginFail is not called on this path.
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
                    getView().phoneLoginFail(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
