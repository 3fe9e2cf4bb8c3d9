/*
 * Shows a loading indicator, asks the model for one page of corporate news and turns its callback
 * into view calls. A reply whose status reads "1" is unpacked from result.companies into a list
 * for the view. Any other status shows the reply's msg when one is present, and parse or transport
 * failures show the error text.
 */
package io.dcloud.H5007F8C6.mvp.queryAllCorporateNews;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllCorporateNewsPresenter extends BasePresenter<QueryAllCorporateNewsView> {
    QueryAllCorporateNewsModel model;

    public QueryAllCorporateNewsPresenter() {
        model = new QueryAllCorporateNewsModel();
    }

    public void queryAllCorporateNews(String industryId, String entName, String reserved,
                                      String pageNo, String pageSize) {
        // A missing view or a throwing showLoading is only printed, and the request is still sent.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllCorporateNews(industryId, entName, reserved, pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A null reply or malformed text throws here, before hideLoading runs, so in
                    // that case the catch block hides the indicator instead.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Comparing the string form accepts both 1 and "1". Status 0 with msg "x"
                    // gives showError("x"); status 0 with no msg only hides the indicator.
                    if ((r_obj.get("status") != null && r_obj.get("status").toString().equals("1"))) {
                        ExtendMap<String, Object> hashMap = ResponseParse.parseMapData(r_obj.getString("result"));
                        String respData = hashMap.getString("companies");
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(respData);
                        getView().queryAllCorporateNewsSuccess(companies);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // This is guarded separately so that a view which fails again here cannot
                    // throw out of the callback.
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
