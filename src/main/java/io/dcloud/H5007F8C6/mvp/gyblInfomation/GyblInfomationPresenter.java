/*
 * Runs the information request for a GyblInfomationView. It shows a loading indicator, asks the
 * model to fetch, then parses the JSON reply and routes it to the view's success, failure or error
 * callbacks.
 */
package io.dcloud.H5007F8C6.mvp.gyblInfomation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

public class GyblInfomationPresenter extends BasePresenter<GyblInfomationView> {

    GyblInfomationModel model = new GyblInfomationModel();

    public void gyblInfomation() {
        try {
            // The call is wrapped so that an exception thrown by the view cannot stop the request
            // below from being sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.gyblInfomation(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status")!= null && r_obj.get("status").toString().equals("1")) {
                        // Success requires a "status" whose string form is exactly "1", so both 1
                        // and "1" pass. The "result" text is passed on unparsed.
                        getView().gyblInfomationSuccess(r_obj.getString("result"));
                    } else {
                        if (r_obj.get("msg") != null) {
                            //返回错误信息
                            getView().showError(r_obj.get("msg").toString());
                            // The same server message goes to both showError and the fail
                            // callback. When "msg" is absent, neither is called.
                            getView().gyblInfomationFail(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or view exception ends here with a fixed failure text instead of the
                    // server message.
                    getView().gyblInfomationFail("错误");
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    // Transport errors only reach showError, and gyblInfomationFail is not called.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }


}
