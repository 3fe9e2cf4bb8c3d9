/*
 * Drives the blueprint search: it shows a loading indicator, asks QueryAllBlueprintModel for one
 * page by title, and in the callback hides the indicator and gives the view either the parsed list
 * or an error message. Every view call is guarded, so a failing view call is printed and does not
 * propagate.
 */
package io.dcloud.H5007F8C6.mvp.queryAllBlueprint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllBlueprintPresenter extends BasePresenter<QueryAllBlueprintView> {

    QueryAllBlueprintModel model;

    public QueryAllBlueprintPresenter() {
        super();
        model = new QueryAllBlueprintModel();
    }

    public void queryAllBlueprint(String title, String pageNo, String pageSize) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllBlueprint(title, pageNo, pageSize, new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // The reply nests the list under result.companies, e.g.
                        // {"status":1,"result":{"companies":[{...}]}}, so it is parsed in two
                        // steps, first the result object and then its companies array.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));
                        getView().queryAllBlueprintSuccess(companies);
                    } else {
                        // A failing status without a msg field leaves the view with only the
                        // indicator hidden.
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
                    // The indicator is hidden before the error is shown, in the same order as the
                    // success path.
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
