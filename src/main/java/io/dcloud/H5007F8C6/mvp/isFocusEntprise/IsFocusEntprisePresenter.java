/*
 * Runs the enterprise-follow check for an IsFocusEntpriseView. It shows loading, calls the model
 * with the entId, then parses the JSON reply. It passes "result" on when the status is "1" and
 * otherwise reports errors through showError, because the view has no fail callback.
 */
package io.dcloud.H5007F8C6.mvp.isFocusEntprise;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

public class IsFocusEntprisePresenter extends BasePresenter<IsFocusEntpriseView> {

    IsFocusEntpriseModel model = new IsFocusEntpriseModel();

    public void isFocusEntprise(String entId) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.isFocusEntprise(entId,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status")!= null && r_obj.get("status").toString().equals("1")) {
                        // The raw "result" string is handed over without parsing, so the view
                        // decides how to read it.
                        getView().isFocusEntpriseSuccess(r_obj.getString("result"));
                    } else {
                        // When the status is not "1" and "msg" is missing, the view gets no
                        // callback at all after loading is hidden.
                        if (r_obj.get("msg") != null) {
                            //返回错误信息
                            getView().showError(r_obj.get("msg").toString());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // The exception's own text is shown to the user. The nested try keeps a
                        // failing view from throwing out of the callback.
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
                    // Transport errors take the same showError path as server-side failures.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
