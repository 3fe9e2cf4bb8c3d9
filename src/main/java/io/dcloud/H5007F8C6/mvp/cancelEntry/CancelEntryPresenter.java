/*
 * Sends a cancel-entry request for one record id through CancelEntryModel and maps the JSON reply
 * to cancelEntrySuccess or showError, bracketed by showLoading and hideLoading. Every view call is
 * wrapped, so an exception there is printed instead of escaping.
 */
package io.dcloud.H5007F8C6.mvp.cancelEntry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

public class CancelEntryPresenter extends BasePresenter<CancelEntryView> {
    CancelEntryModel model = new CancelEntryModel();

    /**
     * 撤销入驻
     */
    public void cancelEntry(String recordId) {
        try {
            // A failure to show loading is printed and does not stop the request.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.cancelEntry(recordId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden before status is checked, so it ends on success and
                    // failure alike.
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // Status is compared as text, so 1 and "1" both reach here; otherwise only
                        // a present msg is shown.
                        String msg = r_obj.getString("msg");
                        getView().cancelEntrySuccess(msg);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // A null obj or malformed JSON lands here; loading is hidden again and the
                        // exception text is shown.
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
