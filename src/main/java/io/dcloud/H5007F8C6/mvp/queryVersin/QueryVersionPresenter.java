/*
 * Checks the version for QueryVersionView: it shows a loader, calls QueryVersionModel.queryVersion
 * and routes the JSON reply to the view. A status of "1" yields a parsed result map for
 * queryVersionSuccess. A different status shows the reply's msg when one is present, and
 * exceptions or error callbacks show their text through showError.
 */
package io.dcloud.H5007F8C6.mvp.queryVersin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

public class QueryVersionPresenter extends BasePresenter<QueryVersionView> {
    QueryVersionModel model = new QueryVersionModel();

    public void queryVersion(){
        try {
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }

        model.queryVersion(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // A numeric status of 1 and a string status of "1" both match, since the
                    // comparison uses toString.
                    if (r_obj.get("status") != null && (r_obj.get("status").toString()).equals("1")){
                        ExtendMap<String,Object> result = ResponseParse.parseMapData(r_obj.getString("result"));
                        getView().queryVersionSuccess(result);
                    }
                    else {
                        if(r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    // The stack trace is logged first, and the nested try keeps a failing view
                    // from throwing out of the callback.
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
                    // hideLoading runs first, so the loader ends even if building the message
                    // fails.
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
