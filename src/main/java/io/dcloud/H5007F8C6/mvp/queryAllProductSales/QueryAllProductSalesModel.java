/*
 * Sends the request for the economic-operation list. title, pageNo and pageSize are the
 * parameters, the current user's JWT token is the Authorization header, and the callback receives
 * the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryAllProductSales;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllProductSalesModel extends BaseModel {
    /**
     * 经济运行列表
     */
    public void queryAllProductSales(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        // The token is taken from ConfigData per call; if getCurrentUser() returns null, this
        // throws before any request.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.query_All_Product_Sales, map, headerMap, iCallBack);
    }
}
