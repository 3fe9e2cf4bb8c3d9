/*
 * Sends a paged service-logo query filtered by business id and enterprise name. The parameters and
 * the current user's JWT header go to the inherited submitDataRequst with the service-logo
 * endpoint, and the result comes back through the callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllServiceLogo;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * @className QueryAllServiceLogoModel
 */
public class QueryAllServiceLogoModel extends BaseModel {

    public void queryAllServiceLogo(String businessId, String entName,String pageNo,String pageSize, final IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();
        map.put("businessId",businessId);
        // areaId is always sent with the same fixed value, not one from the caller, so callers of
        // this method cannot change it.
        map.put("areaId","");
        map.put("entName",entName);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_SERVICE_LOGO, map, headerMap, iCallBack);
    }



}
