/*
 * Looks up a standing-book record for the attached view. It shows loading, calls the model with
 * the id and decodes the JSON reply. When status is 1 it passes the result map on; otherwise it
 * shows the server msg or the error text. All view calls are guarded, so a view failure is logged
 * instead of thrown.
 */
package io.dcloud.H5007F8C6.mvp.selectStandingBookById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class SelectStandingBookByIdPresenter extends BasePresenter<SelectStandingBookByIdView> {
    SelectStandingBookByIdModel model = new SelectStandingBookByIdModel();

    public void selectStandingBookById(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.selectStandingBookById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A reply that is not valid JSON throws here, before hideLoading; the catch
                    // block then hides loading and shows the exception.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData((String) r_obj.getString("result"));
                        getView().selectStandingBookByIdSuccess(result);
                    } else if (r_obj.get("msg") != null) {
                        getView().showError(r_obj.get("msg").toString());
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
                    // Same handling as a rejected reply, using the error object's text.
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

}
