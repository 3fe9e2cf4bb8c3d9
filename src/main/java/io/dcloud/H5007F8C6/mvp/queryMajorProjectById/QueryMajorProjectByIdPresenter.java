/*
 * Displays loading, requests one record by id via QueryMajorProjectByIdModel, and forwards the
 * outcome to QueryMajorProjectByIdView. On a status-1 reply, the result field is parsed into an
 * ExtendMap and given to queryMajorProjectByIdSuccess. Any other status shows the msg text when
 * present. Exceptions during handling, and errors delivered to OnErrorReturn, hide loading and
 * then show the error text. Loading is hidden before any view report on every branch.
 */
package io.dcloud.H5007F8C6.mvp.queryMajorProjectById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

/**
 * Fetches one major project (重点项目) and gives the parsed result object to the view.
 */
public class QueryMajorProjectByIdPresenter extends BasePresenter<QueryMajorProjectByIdView> {
    QueryMajorProjectByIdModel model = new QueryMajorProjectByIdModel();

    public void queryMajorProjectById(String id) {
        // Separate try so a loading failure does not stop the request.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryMajorProjectById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // The reply is read through toString, so a null obj or text that is not JSON
                    // throws here. The catch below then shows the exception's text.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text: numeric 1 and string "1" both succeed.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryMajorProjectByIdSuccess(map);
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
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
