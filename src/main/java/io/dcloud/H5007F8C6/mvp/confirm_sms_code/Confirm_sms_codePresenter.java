/*
 * Runs the SMS code check for the view. It shows a loading state and has Confirm_sms_codeModel
 * send the request. On a reply it hides the loading state and routes the outcome to
 * Confirm_sms_codeSuccess, failure or showError. Every view call is wrapped, so an exception there
 * is printed instead of escaping the callback.
 */
package io.dcloud.H5007F8C6.mvp.confirm_sms_code;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

public class Confirm_sms_codePresenter extends BasePresenter<Confirm_sms_codeView> {
    Confirm_sms_codeModel model = new Confirm_sms_codeModel();

    /**
     * 修改密码短信验证码校验
     */
    public void confirm_sms_code(String phone, String code) {
        // If showing the loading state fails, the error is only printed and the request is still
        // sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.confirm_sms_code(phone, code, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A null reply, or text that is not a JSON object, throws here and lands in
                    // the catch below. Unlike the list presenters, every non-success status
                    // reaches the view through failure, even when msg is missing.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        String msg = r_obj.getString("msg");
                        getView().Confirm_sms_codeSuccess(msg);
                    } else {
                        // A wrong or expired code: failure gets the msg, which may be null.
                        getView().failure(r_obj.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The recovery calls get their own try, so a broken view cannot throw out of
                    // the callback. hideLoading can run twice when the exception came after the
                    // first call.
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
