/*
 * Loads a single banner: it shows loading, calls QueryBannerByIdModel, and on a status-1 reply
 * passes the parsed result object to QueryBannerByIdSuccess; otherwise it passes the msg text to
 * showError. Network failures arrive through OnErrorReturn and are shown the same way.
 */
package io.dcloud.H5007F8C6.mvp.queryBannerById;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class QueryBannerByIdPresenter extends BasePresenter<QueryBannerByIdView> {
    QueryBannerByIdModel model = new QueryBannerByIdModel();

    public void queryBannerById(String id) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryBannerById(id, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Matches numeric 1 or the string "1"; a non-1 status with no msg leaves the
                    // view with loading hidden and no message.
                    if (r_obj.get("status")!= null && r_obj.get("status").toString().equals("1")){
                        // The whole result object becomes one map, so a result of {"id":"7"} gives
                        // a map with the key id.
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().QueryBannerByIdSuccess(map);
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
