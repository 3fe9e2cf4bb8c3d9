/*
 * Shows a loading indicator and asks the model for one page of regulations. In the callback it
 * either gives the view a list of maps or reports an error. Exceptions around view calls are
 * printed, not rethrown, so a failing view call cannot break the callback chain.
 */
package io.dcloud.H5007F8C6.mvp.queryAllRegulation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

/**
 * @className QueryAllRegulationPresenter
 */
public class QueryAllRegulationPresenter extends BasePresenter<QueryAllRegulationView> {
    QueryAllRegulationModel model = new QueryAllRegulationModel();

    public void queryAllRegulation(String title,String pageNo, String pageSize) {
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllRegulation(title,pageNo,pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Only a status whose toString() is "1" counts as success. For example, status
                    // 0 leads to the msg branch, and a reply with no status does too.
                    if (r_obj.get("status")!=null&&(r_obj.get("status").toString()).equals("1")){
                        // The list is read from the companies member nested inside result. A parse
                        // failure goes to the catch, which hides loading and shows the exception
                        // text.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(ResponseParse.parseMapData(r_obj.getString("result")).getString("companies"));

                        getView().queryAllRegulationSuccess(companies);
                    }else {
                        // When msg is absent nothing is shown, and the view only sees the loading
                        // indicator disappear.
                        if (r_obj.get("msg")!=null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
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
