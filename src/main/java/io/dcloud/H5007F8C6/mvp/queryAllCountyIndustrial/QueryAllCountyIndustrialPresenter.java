/*
 * Shows a loading indicator, requests one page of county industrial data through its model and
 * forwards the outcome to the view. On status "1" the list under result.companies goes to
 * queryAllCountyIndustrialSuccess. Other statuses show msg when the reply has one, and exceptions
 * or transport errors surface as error text.
 */
package io.dcloud.H5007F8C6.mvp.queryAllCountyIndustrial;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllCountyIndustrialPresenter extends BasePresenter<QueryAllCountyIndustrialView> {
    QueryAllCountyIndustrialModel model;

    public QueryAllCountyIndustrialPresenter() {
        model = new QueryAllCountyIndustrialModel();
    }

    public void queryAllCountyIndustrial(String countyName, String pageNo, String pageSize) {
        // A failure to reach the view is printed and ignored, so the request still goes out.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllCountyIndustrial(countyName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // The indicator is hidden only after the reply parses; if parsing fails, the
                    // catch block below hides it.
                    getView().hideLoading();
                    // Matching on toString() lets both a numeric 1 and a string "1" count as
                    // success.
                    if ((r_obj.get("status") != null && r_obj.get("status").toString().equals("1"))) {
                        ExtendMap<String, Object> hashMap = ResponseParse.parseMapData(r_obj.getString("result"));
                        // Any exception thrown by ResponseParse lands in the catch below, which
                        // hides the indicator and shows the exception text.
                        String respData = hashMap.getString("companies");
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(respData);
                        getView().queryAllCountyIndustrialSuccess(companies);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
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
                // Transport-level failures arrive here, and errorMsg is shown through its
                // toString().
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
