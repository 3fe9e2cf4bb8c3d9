/*
 * Handles the add-monitor request for its view. It shows loading, sends the parameters through its
 * own AddMonitorModel, and turns the JSON reply into either addMonitorSuccess with the server's
 * msg or showError. Every view call is wrapped, so an exception is printed and never reaches the
 * caller or the network layer.
 */
package io.dcloud.H5007F8C6.mvp.addMonitor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

/**
 * 描述: 添加监测数据 Presenter层
 */
public class AddMonitorPresenter extends BasePresenter<AddMonitorView> {
    /**
     * 添加监测数据 数据模型
     */
    AddMonitorModel model = new AddMonitorModel();

    /**
     * 添加监测数据 Presenter层接口
     */
    public void addMonitor(HashMap<String, Object> params){
        try {
            // A failure to show loading is printed and does not block the request.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.addMonitor(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());

                    getView().hideLoading();
                    // Success needs status to print as "1": 1 and "1" match, while 0, "0" or a
                    // missing status fall to the msg branch. For example,
                    // {"status":2,"msg":"full"} shows the error "full".
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){

                        String msg = r_obj.getString("msg");
                        getView().addMonitorSuccess(msg);
                    }
                    else if (r_obj.get("msg") != null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    // A parse error such as a non-JSON body lands here, and the exception text is
                    // shown as the error.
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
                    // If errorMsg is null, toString throws after hideLoading has run, so only the
                    // stack trace is printed.
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
