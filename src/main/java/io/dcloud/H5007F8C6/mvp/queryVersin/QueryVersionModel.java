/*
 * Asks for version information with a fixed type parameter of "1" and no id, attaches the current
 * user's JWT token as the Authorization header, and sends the request through the inherited
 * submitDataRequst to the caller's callback.
 */
package io.dcloud.H5007F8C6.mvp.queryVersin;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryVersionModel extends BaseModel {
    public QueryVersionModel(){}

    public void queryVersion(IDataRequestCallBack iCallBack){
        HashMap<String,Object> map = new HashMap<>();
        map.put("type", "1");
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_VERSIN, map,headerMap, iCallBack);
    }
}
