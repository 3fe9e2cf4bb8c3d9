/*
 * Drives the organisation-list screen: it shows a loading indicator, asks OrgListModel for the
 * list, and in the callback hides the indicator and gives the view either the parsed list or an
 * error message. Each view call sits in a try block, so a failing view call is printed rather than
 * thrown.
 */
package io.dcloud.H5007F8C6.mvp.orgList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class OrgListPresenter extends BasePresenter<OrgListView> {

    OrgListModel model;

    public OrgListPresenter() {
        super();
        model = new OrgListModel();
    }

    public void orgList(String orgName) {
        try {
            // A failure here is printed and does not stop the request below.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.orgList(orgName, new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The status is compared as text, so a numeric 1 and the string "1" both count
                    // as success; a missing status falls to the else branch.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(r_obj.getString("result"));
                        getView().orgListSuccess(companies);
                    } else {
                        // With no msg field, the indicator is hidden and the view gets no further
                        // callback.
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
