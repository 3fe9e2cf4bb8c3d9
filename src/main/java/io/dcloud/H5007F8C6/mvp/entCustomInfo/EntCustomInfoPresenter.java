/*
 * Loads data for one enterprise into an EntCustomInfoView. It shows a loading indicator and calls
 * EntCustomInfoModel. On a reply with status 1, it converts the result field to an ExtendMap
 * through ResponseParse.parseMapData and hands the map to entCustomInfoSuccess. Other replies and
 * transport errors go to showError, and every view call is guarded by try/catch.
 */
package io.dcloud.H5007F8C6.mvp.entCustomInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class EntCustomInfoPresenter extends BasePresenter<EntCustomInfoView> {
    /**
     * Each presenter creates and keeps its own model.
     */
    EntCustomInfoModel model = new EntCustomInfoModel();

    /**
     * 获取入驻企业的资质列表
     *
     * @param entId
     */
    public void entCustomInfo(String entId) {
        try {
            // If showing the indicator throws, the error is printed and the request still goes
            // out.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.entCustomInfo(entId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // The indicator is hidden only after parsing succeeds, so a parse failure
                    // leaves hiding to the catch block.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // status is compared as a string, so 1 and "1" both pass; for example,
                    // {"status":1,"result":{...}} reaches entCustomInfoSuccess with the parsed
                    // result map.
                    if (r_obj.get("status") != null && (r_obj.get("status").toString().equals("1"))) {
                        // Only the result field is parsed into a map.
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().entCustomInfoSuccess(result);
                    } else {
                        // When status is not 1 and msg is absent, no error is shown to the user.
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // Parse failures, including those from parseMapData, are shown as the
                        // exception's text.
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
                    // Failures reported by the model are shown as their string form.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
