/*
 * Sends a query with name, field, city id and region id parameters to the QUERY_ALL endpoint,
 * authorised by the current user's JWT token, and passes the reply to the given callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAll;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllModel extends BaseModel {

    public void queryAll(String name, String field, String cityid, String regionid, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Every key is put even when its value is null, since HashMap accepts null values.
        map.put("name", name);
        map.put("field", field);
        map.put("cityid", cityid);
        map.put("regionid", regionid);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL, map, headerMap, iCallBack);
    }

}
