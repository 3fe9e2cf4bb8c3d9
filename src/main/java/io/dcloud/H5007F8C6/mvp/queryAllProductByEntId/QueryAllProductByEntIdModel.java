/*
 * Sends the request for the products of one enterprise. entId is the only parameter, the current
 * user's JWT token is the Authorization header, and the callback gets the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryAllProductByEntId;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllProductByEntIdModel extends BaseModel {
    /**
     * 根据企业id查询商品
     */
    public void queryAllProductByEntId(String entId, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        // entId is used as given; a null value is stored in the map as is.
        map.put("entId", entId);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_PRODUCT_BY_ENT_ID, map, headerMap, iCallBack);
    }
}
