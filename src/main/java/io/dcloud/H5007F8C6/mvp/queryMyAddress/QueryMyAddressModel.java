/*
 * Calls the QUERY_MY_ADDRESS endpoint with an empty parameter map, sending only the current user's
 * JWT token as the Authorization header, and passes the callback on to submitDataRequst.
 */
package io.dcloud.H5007F8C6.mvp.queryMyAddress;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryMyAddressModel extends BaseModel {
    /**
     * 查询个人用户地址
     */
    public void queryMyAddress(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_MY_ADDRESS, map, headerMap, iCallBack);
    }
}
