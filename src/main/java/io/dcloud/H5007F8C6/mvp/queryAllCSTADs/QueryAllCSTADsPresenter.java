/*
 * Presenter for the title-filtered listing. It shows loading, delegates the fetch to its model,
 * and on reply hides loading before delivering either the parsed list or an error string to the
 * view. Each view call is wrapped, so exceptions from the view are only printed.
 */
package io.dcloud.H5007F8C6.mvp.queryAllCSTADs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllCSTADsPresenter extends BasePresenter<QueryAllCSTADsView> {
    QueryAllCSTADsModel model = new QueryAllCSTADsModel();

    public void queryAllCSTADs(String title, String pageNo, String pageSize) {
        try {
            // A failure to show loading is printed and ignored, so the request still proceeds.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllCSTADs(title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // The reply object is turned back into text and parsed as a JSON object.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success means the status text equals "1". Otherwise msg is shown if present,
                    // and nothing is shown if msg is absent.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // The list is read from result.companies: two entries there give a
                        // two-element list.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
                        getView().queryAllCSTADsSuccess(companies);
                    } else if (r_obj.get("msg") != null)
                        getView().showError(r_obj.get("msg").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // Parsing can throw before the first hideLoading call, so it is repeated
                        // here.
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
