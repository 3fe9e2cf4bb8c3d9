/*
 * Drives the registration code request. It shows loading on the view and sends the mobile number
 * through its own model. It then reports either a fixed success message to get_sms_codeSuccess or
 * error text to showError, hiding loading before each report.
 */
package io.dcloud.H5007F8C6.mvp.get_sms_code;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ResponseParse;

/**
 * 注册获取验证码
 */
public class Get_sms_codePresenter extends BasePresenter<Get_sms_codeView> {
    Get_sms_codeModel model = new Get_sms_codeModel();

    public void get_sms_code(String userMobile) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.get_sms_code(userMobile, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Parsing happens before hideLoading, so a malformed body skips that call and
                    // the catch block hides loading instead.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text, so a numeric 1 and a string "1" both succeed.
                    // Other values go to the msg branch, and with no msg the view gets nothing.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().get_sms_codeSuccess(("发送成功"));
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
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
                    // A null errorMsg throws on toString after loading is hidden, so no error is
                    // shown.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
