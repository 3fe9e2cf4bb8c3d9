/*
 * Forwards the four password fields to the model and turns the JSON reply into view calls. A
 * loading indicator spans the request, status 1 passes the server msg to update_pwdSuccess, and
 * other replies show their msg when present.
 */
package io.dcloud.H5007F8C6.mvp.update_pwd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

public class Update_pwdPresenter extends BasePresenter<Update_pwdView> {
    Update_pwdModel model = new Update_pwdModel();

    /**
     * 找回密码、修改密码
     */
    public void update_pwd(String phone, String oldPassword, String newPassword, String code) {
        try {
            // A failing showLoading is only printed; the password request is sent regardless.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.update_pwd(phone, oldPassword, newPassword, code, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // A missing msg on status 1 gives null here, and success is still
                        // reported.
                        String msg = r_obj.getString("msg");
                        getView().update_pwdSuccess(msg);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Catches a null or non-JSON body and view errors. hideLoading repeats because
                    // parsing can fail first.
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
                    // With a null errorMsg, toString throws after hideLoading and nothing is
                    // shown.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
