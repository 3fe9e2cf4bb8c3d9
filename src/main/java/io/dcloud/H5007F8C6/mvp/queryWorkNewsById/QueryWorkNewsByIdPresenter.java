/*
 * Drives a work-news lookup for the attached view. It shows a loading indicator, asks the model
 * for the record, then parses the JSON reply. From there it either passes the decoded result map
 * to the view or shows an error. Every view call is wrapped, so a failing view only logs a stack
 * trace.
 */
package io.dcloud.H5007F8C6.mvp.queryWorkNewsById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class QueryWorkNewsByIdPresenter extends BasePresenter<QueryWorkNewsByIdView> {
    QueryWorkNewsByIdModel model = new QueryWorkNewsByIdModel();

    public void queryWorkNewsById(String id) {
        // A failure here is only logged, so the request is still sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryWorkNewsById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text, so both 1 and "1" count as success; a reply with
                    // neither a success status nor a msg hides loading and reports nothing.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData((String) r_obj.getString("result"));
                        getView().queryAllWorkNewsSuccess(result);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Hides loading and shows the exception text, inside its own try so a second
                    // exception cannot escape the callback.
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
