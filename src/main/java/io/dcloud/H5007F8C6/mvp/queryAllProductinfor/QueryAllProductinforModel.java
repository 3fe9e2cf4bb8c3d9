/*
 * Sends the request for the product list searched by product name. productName, pageNo and
 * pageSize are the parameters, the current user's JWT token is the Authorization header, and the
 * callback gets the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryAllProductinfor;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllProductinforModel extends BaseModel {

    /**
     * 商品列表，按产品名称检索，分页 pageNo/pageSize
     */
    public void queryAllProductinfor(String productName, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // productName, pageNo and pageSize are passed as strings exactly as given; no range or
        // empty check is made here.
        map.put("productName", productName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_PRODUCT_INFOR, map, headerMap, iCallBack);
    }

}
