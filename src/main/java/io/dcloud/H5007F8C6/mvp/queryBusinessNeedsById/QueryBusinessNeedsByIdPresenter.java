/*
 * Fetches one business-needs record through QueryBusinessNeedsByIdModel and hides the loading
 * indicator once any reply arrives. A status-1 reply yields the parsed result map for the view.
 * Every other outcome reaches showError, including a reply with neither status 1 nor msg, which
 * shows the raw response text.
 */
package io.dcloud.H5007F8C6.mvp.queryBusinessNeedsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class QueryBusinessNeedsByIdPresenter extends BasePresenter<QueryBusinessNeedsByIdView> {
    QueryBusinessNeedsByIdModel model = new QueryBusinessNeedsByIdModel();

    public void queryBusinessNeedsById(String id) {
        try {
            // Exceptions while showing loading are printed, and the request still goes out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryBusinessNeedsById(id,new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The comparison is on the string form, so status 1 and "1" both count.
                    if (r_obj.get("status")!= null && r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryBusinessNeedsByIdSuccess(map);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    } else {
                        // For {"status":0} with no msg, the user sees the full JSON text as the
                        // error.
                        getView().showError(obj.toString());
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
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
