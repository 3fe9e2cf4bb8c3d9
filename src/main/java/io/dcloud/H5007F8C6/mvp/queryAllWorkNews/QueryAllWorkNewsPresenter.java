/*
 * Drives the work-news list: it shows a loading indicator, asks QueryAllWorkNewsModel for a page,
 * and turns the JSON reply into a companies list for the view or an error message. Each view call
 * sits in a try block, so an exception is printed rather than thrown.
 */
package io.dcloud.H5007F8C6.mvp.queryAllWorkNews;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryAllWorkNewsPresenter extends BasePresenter<QueryAllWorkNewsView> {
    QueryAllWorkNewsModel model = new QueryAllWorkNewsModel();

    public void queryAllWorkNews(String title,String pageNo, String pageSize) {
        try {
            // If showing the indicator throws, the exception is only printed and the request is
            // still sent.
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryAllWorkNews(title,pageNo, pageSize, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Status is compared as text, so both 1 and "1" count as success; with any
                    // other status and no msg, the view only gets hideLoading.
                    if (r_obj.get("status")!= null && r_obj.get("status").toString().equals("1")){
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(r_obj.getString("result"));
                        // A reply of {"status":1,"result":{"companies":[{...},{...}]}} gives the
                        // view a two-element list.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(map.getString("companies"));
                        getView().queryAllWorkNewsSuccess(companies);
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
