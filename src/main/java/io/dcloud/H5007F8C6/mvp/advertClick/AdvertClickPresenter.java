/*
 * Records an advert click for its view. It shows loading, sends the advert id through its own
 * AdvertClickModel, then hides loading and gives the server's msg to advertClickSuccess when
 * status prints as "1", or to showError otherwise. All view calls are wrapped so failures are only
 * printed.
 */
package io.dcloud.H5007F8C6.mvp.advertClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

/**
 * 描述: 广告点击 Presenter层
 */
public class AdvertClickPresenter extends BasePresenter<AdvertClickView> {
    /**
     * 广告点击 数据模型
     */
    AdvertClickModel model = new AdvertClickModel();

    /**
     * 广告点击 Presenter层接口
     */
    public void advertClick(String advertId){
        try {
            // An exception while showing loading is printed, and the click is still reported.
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.advertClick(advertId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());

                    getView().hideLoading();
                    // {"status":1,"msg":"ok"} calls advertClickSuccess("ok");
                    // {"status":0,"msg":"expired"} calls showError("expired"); a reply with no msg
                    // and a non-1 status calls neither.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){

                        String msg = r_obj.getString("msg");
                        getView().advertClickSuccess(msg);
                    }
                    else if (r_obj.get("msg") != null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    // Covers bad JSON and failing view calls: loading is hidden and the exception
                    // text shown, with a second failure only printed.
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
                    // A null errorMsg throws here after loading is hidden, and the catch just
                    // prints it.
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
