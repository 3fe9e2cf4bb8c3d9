/*
 * Toggles a collection entry through the model and, on status 1, hands the reply's result object
 * to the view. Other replies show their msg, and parse or view exceptions show the exception text.
 * Loading is shown before the request and hidden when any reply arrives.
 */
package io.dcloud.H5007F8C6.mvp.updateCollectionStatus;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class UpdateCollectionStatusPresenter extends BasePresenter<UpdateCollectionStatusView> {
    UpdateCollectionStatusModel model = new UpdateCollectionStatusModel();

    /**
     * 收藏、取消收藏
     * The result object carries the new isCollection (1 collected, 0 not).
     */
    public void updateCollectionStatus(String infoType, String infoId, String title, String remark) {
        try {
            // Any exception from showLoading is only printed, so the toggle request is still made.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.updateCollectionStatus(infoType, infoId, title, remark, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // getString turns the result object back into JSON text, which
                        // parseMapData reads into the ExtendMap the view receives.
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().updateCollectionStatusSuccess(result);
                    } else if (r_obj.get("msg") != null) {
                        // With a status other than 1 and no msg, the view gets nothing after
                        // hideLoading.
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
                    getView().hideLoading();
                    // A null errorMsg throws inside the try after hideLoading, so no error text
                    // reaches the view.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
