/*
 * Sends a caller-built map through BaiHuUpdateModel and turns the JSON reply into view calls:
 * showLoading first, then hideLoading and either baiHuUpdateSuccess or showError. Each view call
 * sits in a try block, so failures are printed instead of propagating.
 */
package io.dcloud.H5007F8C6.mvp.baiHuUpdate;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class BaiHuUpdatePresenter extends BasePresenter<BaiHuUpdateView> {
    BaiHuUpdateModel model = new BaiHuUpdateModel();

    /**
     * 个体工商户edit
     */
    public void baiHuUpdate(HashMap<String, Object> map) {
        try {
            // If getView or showLoading throws, the trace is printed and the request still goes
            // out.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.baiHuUpdate(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden before the status check; status is compared as text, so 1
                    // and "1" both succeed, and a reply like {"status":0} without msg shows
                    // nothing.
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        String msg = r_obj.getString("msg");
                        getView().baiHuUpdateSuccess(msg);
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
                    // hideLoading runs before errorMsg.toString(), so a null errorMsg still hides
                    // the loading.
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
