/*
 * Loads the user's service-order count for its view. It shows loading and sends the request
 * through its own model. On status 1 it parses the result field into an ExtendMap for
 * getUserEntServiceCountSuccess. Other statuses, parse failures and transport errors end in
 * showError after loading is hidden.
 */
package io.dcloud.H5007F8C6.mvp.getUserEntServiceCount;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

/**
 * 我的服务单数量
 */
public class GetUserEntServiceCountPresenter extends BasePresenter<GetUserEntServiceCountView> {
    GetUserEntServiceCountModel model = new GetUserEntServiceCountModel();

    public void getUserEntServiceCount() {
        try {
            // If the view throws here, the exception is only printed and the request is still
            // sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getUserEntServiceCount(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // A status of 0, for example, skips the map and goes to the msg branch, and
                    // with no msg nothing is shown.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().getUserEntServiceCountSuccess(result);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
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
                    // A null errorMsg makes toString throw after hideLoading, so loading is hidden
                    // but no error is shown.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
