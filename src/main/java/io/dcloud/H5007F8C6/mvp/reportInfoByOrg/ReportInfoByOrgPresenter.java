/*
 * Loads per-organisation report data for a month and hands the view a list of maps. The reply is
 * decoded in two stages: the outer JSON's result string becomes a map, and that map's infoList
 * string becomes the list. Loading is shown before the request and hidden on each reply path.
 * Failures show the server msg or the error text.
 */
package io.dcloud.H5007F8C6.mvp.reportInfoByOrg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class ReportInfoByOrgPresenter extends BasePresenter<ReportInfoByOrgView> {
    ReportInfoByOrgModel model = new ReportInfoByOrgModel();

    public void reportInfoByOrg(String orgId, String monthStr) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.reportInfoByOrg(orgId, monthStr, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Only a status whose text is 1 counts as success; fields of the result map
                    // other than infoList are dropped.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> resultMap = ResponseParse.parseMapData((String) r_obj.getString("result"));
                        // infoList is read as a string and parsed into one map per list entry.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(resultMap.getString("infoList"));
                        getView().reportInfoByOrgSuccess(companies);

                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    // A missing or malformed infoList ends up here.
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
                // Request failures skip parsing and show the error's text.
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
