/*
 * Runs one report query for an entCode. It shows a loading indicator, calls the model, and on
 * reply either passes the parsed list to the view or shows an error. Success needs status "1". Any
 * other status shows msg if present. Each view call is wrapped so that an exception is printed
 * rather than thrown out of the callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllProjectReport;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllProjectReportPresenter extends BasePresenter<QueryAllProjectReportView> {
    QueryAllProjectReportModel model = new QueryAllProjectReportModel();
    public void queryAllProjectReport(String entCode) {
        try {
            // This has its own try block so a failure showing the indicator still lets the model
            // request go out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        model.queryAllProjectReport(entCode, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Placed after the parse, so a parse failure leaves the hiding to the catch
                    // block.
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {

                        // Here result is the JSON array itself, not an object wrapping companies
                        // as in the paged queries. So {"status":1,"result":[{},{}]} gives a list
                        // of two.
                        List<ExtendMap<String, Object>> result = ResponseParse.parseMapListData(r_obj.getString("result"));
                        getView().queryAllProjectReportSuccess(result);

                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // A malformed body or missing result shows the exception text as the error
                        // message.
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
                    // Called with the model's error object, so a null errorMsg would throw here
                    // and only be printed.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
