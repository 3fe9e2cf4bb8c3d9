/*
 * Drives an address delete for a DelAddressView: it shows a loading indicator and asks
 * DelAddressModel to send the request. In the callback it hides the indicator and routes the reply
 * either to delAddressSuccess or to showError. Each view call is wrapped in try/catch, so an
 * exception there is only printed and does not leave the callback.
 */
package io.dcloud.H5007F8C6.mvp.delAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

public class DelAddressPresenter extends BasePresenter<DelAddressView> {
    /**
     * Each presenter creates and keeps its own model.
     */
    DelAddressModel model = new DelAddressModel();

    /**
     * 删除地址
     *
     * @param id
     */
    public void delAddress(String id) {
        try {
            // If showing the indicator throws, the error is printed and the request is still sent.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.delAddress(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // The reply is parsed from its string form, and a non-JSON reply throws into
                    // the catch below.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // status is compared by its string form, so numeric 1 and "1" both count as
                    // success; for example, {"status":1,"msg":"deleted"} calls
                    // delAddressSuccess("deleted").
                    if (r_obj.get("status") != null && (r_obj.get("status").toString().equals("1"))) {
                        String msg = (String) r_obj.getString("msg");
                        getView().delAddressSuccess(msg);
                    } else {
                        // With a status other than 1 and no msg field, the view gets neither
                        // callback; only the indicator is hidden.
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // The user is shown the exception's own text.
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
                    // Failures reported by the model arrive here and are shown as their string
                    // form.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
