/*
 * Loads the operating-team data for one industry and passes it to the view. It shows loading,
 * calls QueryAllIndustryImacecByIdModel, then hands the parsed result object, or null, to
 * queryAllIndustryImacecByIdSuccess. Failed statuses that carry a msg, transport errors and
 * exceptions go to showError.
 */
package io.dcloud.H5007F8C6.mvp.queryAllIndustryImacecById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class QueryAllIndustryImacecByIdPresenter extends BasePresenter<QueryAllIndustryImacecByIdView> {
    QueryAllIndustryImacecByIdModel model = new QueryAllIndustryImacecByIdModel();

    /**
     * 根据运行团队ID 分页查询所有运行团队信息
     */
    public void queryAllIndustryImacecById(String industryId) {
        try {
            // A failure to show loading is only printed, so the request is still made.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllIndustryImacecById(industryId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A null reply or text that is not a JSON object throws here and is turned
                    // into showError by the catch below.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden before the status is checked, so it ends for every parsed
                    // reply; the status is then compared as text.
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // The view shows its empty state for null, so a reply without result passes null.
                        ExtendMap<String, Object> result = r_obj.getString("result") == null ? null : ResponseParse.parseMapData(r_obj.getString("result"));
                        // A missing result key and a JSON null result both make getString return
                        // null, so both take the null path instead of being parsed.
                        getView().queryAllIndustryImacecByIdSuccess(result);
                    } else if (r_obj.get("msg") != null) {
                        // When the status is not 1 and there is no msg, the view gets no call
                        // beyond hideLoading.
                        getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // The recovery calls are wrapped again, so a view exception is only
                        // printed; hideLoading may run twice here.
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
