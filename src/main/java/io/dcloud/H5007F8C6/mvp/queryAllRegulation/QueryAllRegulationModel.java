/*
 * Sends a paged regulation query. The title, page number and page size become request parameters,
 * and the current user's JWT is sent as the Authorization header. The inherited submitDataRequst
 * sends the request to the regulation endpoint and answers through the callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllRegulation;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * @className QueryAllRegulationModel
 */
public class QueryAllRegulationModel extends BaseModel {


    public void queryAllRegulation(String title,String pageNo,String pageSize,final IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<>();
        map.put("title",title);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_REGULATION, map, headerMap, iCallBack);
    }


}
