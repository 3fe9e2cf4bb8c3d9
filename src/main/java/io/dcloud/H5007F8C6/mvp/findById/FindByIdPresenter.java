/*
 * Loads the record for one id into a FindByIdView. It shows a loading indicator and calls
 * FindByIdModel. On status 1 it turns the result field into an ExtendMap and passes it to
 * findByIdSuccess. Other statuses and transport errors go to showError, and every view call is
 * wrapped so exceptions are only printed.
 */
package io.dcloud.H5007F8C6.mvp.findById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class FindByIdPresenter extends BasePresenter<FindByIdView> {
    /**
     * Each presenter creates and keeps its own model.
     */
    FindByIdModel model = new FindByIdModel();

    /**
     * 获取商家详情
     *
     * @param id
     */
    public void findById(String id) {
        try {
            // If showing the indicator throws, the error is printed and the request continues.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.findById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A reply that is not a JSON object throws here, before the indicator is
                    // hidden, and the catch block hides it instead.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // The status field's string form must equal "1"; for example,
                    // {"status":1,"result":{"id":"7"}} calls findByIdSuccess with a map holding id
                    // "7".
                    if (r_obj.get("status") != null && (r_obj.get("status").toString().equals("1"))) {
                        // The result field is parsed into a map; a parse exception is caught below.
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().findByIdSuccess(result);
                    } else {
                        // With a failed status and no msg, the view is left with only the
                        // indicator hidden.
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // The user is shown the exception's own text.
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
