/*
 * Fetches the user's avatar for its view through a GetHeadImgModel. It shows loading, then on
 * status 1 passes the result string to getHeadImgSuccess, and otherwise shows the server msg or
 * the exception text. Transport errors are also checked for a signature-error marker.
 */
package io.dcloud.H5007F8C6.mvp.getHeadImg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

/**
 * 获取头像
 */
public class GetHeadImgPresenter extends BasePresenter<GetHeadImgView> {
    GetHeadImgModel model = new GetHeadImgModel();

    public void getHeadImg() {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.getHeadImg(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        // The result is taken as a plain string, with no map parsing, before it
                        // reaches the view.
                        getView().getHeadImgSuccess(r_obj.getString("result"));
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
                    // When the error text contains that marker, signError is called in addition to
                    // hiding loading and showing the error, not instead of them.
                    if (errorMsg !=null && ((String) errorMsg).contains("签名错误")){
                        getView().signError();
                    }
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
