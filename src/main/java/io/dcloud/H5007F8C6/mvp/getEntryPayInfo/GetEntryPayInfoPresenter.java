/*
 * Fetches order payment information for its view. It shows loading and sends serial number, amount
 * and type through its own model. On a status of 1 it parses the result field into an ExtendMap
 * for getEntryPayInfoSuccess. Any other reply, a JSON parse failure or a transport error ends in
 * showError, with loading hidden first.
 */
package io.dcloud.H5007F8C6.mvp.getEntryPayInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

/**
 * 订单支付信息
 */
public class GetEntryPayInfoPresenter extends BasePresenter<GetEntryPayInfoView> {
    GetEntryPayInfoModel model = new GetEntryPayInfoModel();

    public void getEntryPayInfo(String serialNo,String totalAmount,String type) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getEntryPayInfo(serialNo,totalAmount,type, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A reply body that is not a JSON object makes parsing throw, and the catch
                    // then hides loading and shows the exception text.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().getEntryPayInfoSuccess(result);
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
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
