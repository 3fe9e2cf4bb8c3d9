/*
 * Shows a loading indicator, asks the model for one page of enterprise demands and turns its
 * callback into view calls. On status "1" the list parsed from result.companies goes to
 * queryAllEnterpriseDemandsSuccess. Another status shows the reply's msg when present, and parse
 * or transport failures show the error text.
 */
package io.dcloud.H5007F8C6.mvp.queryAllEnterpriseDemands;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllEnterpriseDemandsPresenter extends BasePresenter<QueryAllEnterpriseDemandsView> {
    QueryAllEnterpriseDemandsModel model;

    public QueryAllEnterpriseDemandsPresenter() {
        model = new QueryAllEnterpriseDemandsModel();
    }

    public void queryAllEnterpriseDemands(String entName, String pageNo, String pageSize) {
        try {
            // A missing view or a throwing showLoading is printed, and the request is still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllEnterpriseDemands(entName, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A null reply throws here because toString() is called on it, and the catch
                    // block then reports the exception.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Hiding waits for a successful parse.
                    getView().hideLoading();
                    // The string comparison accepts a numeric 1 as well as "1"; for example,
                    // status 2 falls through to the msg branch.
                    if ((r_obj.get("status") != null && r_obj.get("status").toString().equals("1"))) {
                        ExtendMap<String, Object> hashMap = ResponseParse.parseMapData(r_obj.getString("result"));
                        String respData = hashMap.getString("companies");
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(respData);
                        getView().queryAllEnterpriseDemandsSuccess(companies);
                    } else {
                        // If the reply has no msg, nothing is shown, but the indicator was already
                        // hidden above.
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A nested guard keeps a second view failure from escaping the callback.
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
