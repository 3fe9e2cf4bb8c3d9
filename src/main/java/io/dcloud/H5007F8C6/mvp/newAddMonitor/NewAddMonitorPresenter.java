/*
 * Runs the add-monitor request for a NewAddMonitorView. It shows loading, forwards the caller's
 * map through the model, then parses the JSON reply. On a status of "1" the server's message is
 * sent to the view, and failures and exceptions go to showError.
 */
package io.dcloud.H5007F8C6.mvp.newAddMonitor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class NewAddMonitorPresenter extends BasePresenter<NewAddMonitorView> {

    NewAddMonitorModel model = new NewAddMonitorModel();

    public void newAddMonitor(HashMap<String, Object> map) {

        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.newAddMonitor(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // On success the text comes from "msg" rather than "result". If the reply
                        // has no "msg", getString yields null and that null reaches the view.
                        String msg = r_obj.getString("msg");
                        getView().newAddMonitorSuccess(msg);
                    } else {
                        // Other statuses show msg only when present.
                        if (r_obj.get("msg") != null) {
                            //返回错误信息
                            getView().showError(r_obj.get("msg").toString());

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // Exceptions from parsing or from the view are shown as their text, with
                        // loading hidden first.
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
                    // Transport errors reach only showError, and newAddMonitorSuccess is never
                    // called on this path.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
