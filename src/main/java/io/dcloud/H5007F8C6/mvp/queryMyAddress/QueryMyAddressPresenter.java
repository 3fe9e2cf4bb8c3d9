/*
 * Shows loading, asks QueryMyAddressModel for the current user's address data, and turns a
 * successful reply into a list for QueryMyAddressView. A reply whose status reads as "1" is parsed
 * in two steps: first its result field as an object, then that object's companies field as a list
 * of ExtendMaps given to queryMyAddressSuccess. Other statuses show the msg text. Parse exceptions
 * and transport failures hide loading and then show the error text.
 */
package io.dcloud.H5007F8C6.mvp.queryMyAddress;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class QueryMyAddressPresenter extends BasePresenter<QueryMyAddressView> {
    QueryMyAddressModel model = new QueryMyAddressModel();

    /**
     * 查询个人用户地址
     */
    public void queryMyAddress() {
        // Its own try lets the request proceed even if showing loading throws.
        try {
            getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.queryMyAddress(new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    //接口状态值  1代表成功
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> map = ResponseParse.parseMapData(r_obj.getString("result"));
                        // The list comes from result.companies.
                        List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(map.getString("companies"));
                        // An exception from either parse step skips this call and goes to the
                        // catch, which shows the exception text instead.
                        getView().queryMyAddressSuccess(companies);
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
