/*
 * Runs one project show query. It shows loading, calls the model, and on reply hands the view the
 * list found under result.companies, or an error message. Only a status of "1" counts as success.
 * Every view call is guarded by try/catch, so a failure is printed and does not propagate.
 */
package io.dcloud.H5007F8C6.mvp.queryAllProjectShow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllProjectShowPresenter extends BasePresenter<QueryAllProjectShowView> {
    QueryAllProjectShowModel model = new QueryAllProjectShowModel();
    public void queryAllProjectShow(String title, String pageNo, String pageSize) {

        try {
            // This is guarded on its own so that a failure showing the indicator does not block
            // the request.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryAllProjectShow(title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {

                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The text comparison matches status 1 whether it is sent as a number or a
                    // string. A non-success reply without msg triggers no view callback beyond
                    // hiding.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {

                        // The object under result is parsed first, then its companies array. A
                        // missing companies key, for example, fails in this chain and falls into
                        // the catch below.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));

                        getView().queryAllProjectShowSuccess(companies);

                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // The catch shows the exception's text to the user as the error.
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
