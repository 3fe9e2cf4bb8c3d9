/*
 * Fetches a random advert through RandomAdvertModel and routes the outcome to the attached view.
 * Loading is shown before the request and hidden on each reply path. A status of 1 delivers the
 * parsed result map; otherwise the server's msg or the error text is shown.
 */
package io.dcloud.H5007F8C6.mvp.randomAdvert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class RandomAdvertPresenter extends BasePresenter<RandomAdvertView> {
    RandomAdvertModel model = new RandomAdvertModel();

    public void randomAdvert() {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.randomAdvert(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // Parsing comes before hideLoading, so a malformed reply skips straight to the
                    // catch block, which hides loading itself.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData((String) r_obj.getString("result"));
                        getView().randomAdvertSuccess(result);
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
                // The error object's toString text is shown as-is.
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
