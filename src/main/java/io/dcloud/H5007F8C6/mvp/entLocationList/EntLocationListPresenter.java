/*
 * Loads enterprise location points into an EntLocationListView using two JSON libraries. fastjson
 * reads the status and msg fields, and Gson maps the whole raw reply into a MapDataBean for
 * entLocationListSuccess. On a failed status that carries msg, the view receives failure("") and
 * then showError, while exceptions and transport errors only reach showError.
 */
package io.dcloud.H5007F8C6.mvp.entLocationList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.bean.MapDataBean;

public class EntLocationListPresenter extends BasePresenter<EntLocationListView> {
    /**
     * Each presenter creates and keeps its own model.
     */
    EntLocationListModel model = new EntLocationListModel();

    /**
     * 获取入驻企业的位置点集合
     *
     * @param sign
     * @param timeStamp
     */
    public void entLocationList(String sign, String timeStamp) {
        try {
            // If showing the indicator throws, the error is printed and the request is still sent.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.entLocationList(sign, timeStamp, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // fastjson is used here only to check status and msg; the bean is built
                    // separately below.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // status is compared by string form, so both {"status":1} and {"status":"1"}
                    // count as success.
                    if (r_obj.get("status") != null && (r_obj.get("status").toString().equals("1"))) {
                        Gson gson = new Gson();
                        // Gson reads the full raw reply, not just a result field, so MapDataBean
                        // must mirror the whole envelope; Gson exceptions land in the catch below.
                        MapDataBean bean  =gson.fromJson(obj.toString(),new TypeToken<MapDataBean>(){}.getType());
                        getView().entLocationListSuccess(bean);
                    } else {
                        // failure("") and showError fire only when msg is present, so a failed
                        // status without msg triggers neither.
                        if (r_obj.get("msg") != null) {
                            getView().failure("");
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // Exceptions call showError with the exception text but never call
                        // failure.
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
                    // Transport errors are shown as their string form and also skip failure.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
