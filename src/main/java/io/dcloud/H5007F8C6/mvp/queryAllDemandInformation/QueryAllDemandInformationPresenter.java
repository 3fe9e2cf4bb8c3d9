/*
 * Shows a loading indicator, asks its model for one page of demand information and passes the
 * result to the view. A status of "1" sends the list parsed from result.companies to
 * queryAllDemandInformationSuccess. Any other status shows msg when present, and exceptions or
 * transport errors are shown as text.
 */
package io.dcloud.H5007F8C6.mvp.queryAllDemandInformation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllDemandInformationPresenter extends BasePresenter<QueryAllDemandInformationView> {
    QueryAllDemandInformationModel model;

    public QueryAllDemandInformationPresenter() {
        model = new QueryAllDemandInformationModel();
    }

    public void queryAllDemandInformation(String title, String pageNo, String pageSize) {
        try {
            // This is wrapped so that a missing view does not stop the request; the exception is
            // only printed.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllDemandInformation(title, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Parsing comes before hideLoading, so a null or malformed reply skips that
                    // call and the catch block hides the indicator instead.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if ((r_obj.get("status") != null && r_obj.get("status").toString().equals("1"))) {
                        ExtendMap<String, Object> hashMap = ResponseParse.parseMapData(r_obj.getString("result"));
                        String respData = hashMap.getString("companies");
                        // The list is read from the companies key of result, the same path the
                        // other query presenters use.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(respData);
                        getView().queryAllDemandInformationSuccess(companies);
                    } else {
                        // With a non-success status and no msg, nothing is shown, although the
                        // indicator has already been hidden.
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
