/*
 * Shows one project declaration by id. The presenter asks ProjectInfoModel for the whole list of
 * the current user's enterprise. It then scans the parsed result for the matching id and hands
 * that entry to showProjectInfo. A miss, a failed status that carries a msg, a transport error or
 * any exception ends in showError instead.
 */
package io.dcloud.H5007F8C6.mvp.projectInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.List;

/**
 * 项目申报详情：在当前企业的项目申报列表里按 id 取出一条交给 showProjectInfo。
 */
public class ProjectInfoPresenter extends BasePresenter<ProjectInfoView> {

    ProjectInfoModel model = new ProjectInfoModel();

    public void loadProjectInfo(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The enterprise code comes from ConfigData's current user when the request starts; the
        // caller supplies only the id to look for.
        model.loadProjectInfo(ConfigData.getCurrentUser().getEntCode(), new IDataRequestCallBack() {

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The status is compared as text, so a numeric 1 and a string "1" both count
                    // as success, while "01" does not.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        List<ExtendMap<String, Object>> result = ResponseParse.parseMapListData(r_obj.getString("result"));
                        // This is a linear scan where the first matching id wins. For example, id
                        // "42" checked against items "7", "42", "42" shows the second item, and
                        // the return skips the not-found error.
                        for (ExtendMap<String, Object> item : result) {
                            // A null id never matches, so it falls through to the not-found
                            // message.
                            if (id != null && id.equals(item.getString("id"))) {
                                getView().showProjectInfo(item);
                                return;
                            }
                        }
                        // Reached for an empty list or when no item carries the id.
                        getView().showError("未找到该项目申报");
                    } else if (r_obj.get("msg") != null) {
                        // A failed status without msg gets no view call beyond hideLoading.
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // hideLoading may run a second time here when the exception was raised
                        // after the first call.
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
