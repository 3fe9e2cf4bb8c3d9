/*
 * Calls the logout request through the model and reflects the reply in the view. Loading is shown
 * before the request and hidden on any reply. On status 1 the server msg goes to
 * userLogoutSuccess; otherwise the msg goes to showError when it exists.
 */
package io.dcloud.H5007F8C6.mvp.userLogout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

public class UserLogoutPresenter extends BasePresenter<UserLogoutView> {
    UserLogoutModel model = new UserLogoutModel();

    /**
     * 用户退出（注销账号）
     */
    public void userLogout() {
        try {
            // Errors from showLoading are printed and ignored, so logout still proceeds.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.userLogout(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // On status 1 a missing msg is passed on as null.
                        String msg = r_obj.getString("msg");
                        getView().userLogoutSuccess(msg);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Covers null or non-JSON bodies and view exceptions. hideLoading is repeated
                    // because the parse may throw before it.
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
                    // A null errorMsg throws after hideLoading, so no error text is shown.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
