/*
 * Drives the 百户 add request. It shows a loading indicator, has BaiHuAddModel send the parameters,
 * and on reply hides the indicator and sends the server's msg to baiHuAddSuccess or showError
 * depending on status. Each view call is guarded so exceptions are printed, not propagated.
 */
package io.dcloud.H5007F8C6.mvp.baiHuAdd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

/**
 * 描述: 百户添加 Presenter层
 */
public class BaiHuAddPresenter extends BasePresenter<BaiHuAddView> {
    /**
     * 百户添加 数据模型
     */
    BaiHuAddModel model = new BaiHuAddModel();

    /**
     * 百户添加 Presenter层接口
     */
    public void baiHuAdd(HashMap<String, Object> params){
        try {
            // Guarded so that a view failure here never stops the request from being sent.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.baiHuAdd(params, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());

                    getView().hideLoading();
                    // status passes through toString, so 1 and "1" both mean success.
                    // {"status":1,"msg":"added"} yields baiHuAddSuccess("added");
                    // {"status":0,"msg":"exists"} yields showError("exists").
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){

                        String msg = r_obj.getString("msg");
                        getView().baiHuAddSuccess(msg);
                    }
                    else if (r_obj.get("msg") != null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    // Reached when parsing or a view call fails; the loading is hidden again and
                    // the exception text shown.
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
                    // If errorMsg is null this throws after hideLoading, and the catch only prints
                    // the trace.
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
