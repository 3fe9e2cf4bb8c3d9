/*
 * Runs the single-record lookup for an attached view. It shows a loading indicator and asks the
 * model for the record. When the reply arrives, it hides the indicator and either passes the
 * parsed result map to the view or shows an error message. Each view call sits in its own try
 * block, so an exception there is printed and does not propagate.
 */
package io.dcloud.H5007F8C6.mvp.findMonitorById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class FindMonitorByIdPresenter extends BasePresenter<FindMonitorByIdView> {

    FindMonitorByIdModel model=new FindMonitorByIdModel();

    public void  findMonitorById(String monitorId) {
        // If showing the indicator throws, the exception is only printed and the request is still
        // sent.
        try {
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.findMonitorById(monitorId,new IDataRequestCallBack(){

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success is judged on the text of status, so both 1 and "1" pass. For
                    // example, {"status":0,"msg":"x"} shows "x", and a failure reply with no msg
                    // only hides the indicator.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().findMonitorByIdSuccess(result);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing fails at the first step, hideLoading has not yet run, so it is
                    // called here before the exception text is shown.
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
