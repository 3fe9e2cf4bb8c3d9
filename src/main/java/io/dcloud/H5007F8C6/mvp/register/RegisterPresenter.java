/*
 * Runs registration for the attached view. It shows loading and submits the form map through
 * RegisterModel. On reply it either reports success with a fixed message, or reports failure
 * through both registerFail and showError. Each view call is guarded, so a view exception is only
 * logged.
 */
package io.dcloud.H5007F8C6.mvp.register;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ResponseParse;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    RegisterModel model = new RegisterModel();

    public void register(HashMap map) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.register(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The result is parsed but its map is discarded; success carries only the
                    // fixed message.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ResponseParse.parseMapData((String) r_obj.getString("result"));
                        getView().registerSuccess("注册成功");
                    } else if (r_obj.get("msg") != null) {
                        getView().registerFail(r_obj.get("msg").toString());
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // Exceptions thrown while handling the reply go only to showError, not
                    // registerFail, so a view relying on registerFail alone does not see them.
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
                    // registerFail runs before hideLoading here, the reverse of the order used on
                    // the rejected-reply path.
                    getView().registerFail(errorMsg.toString());
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
