/*
 * Builds the paged enterprise-demands query, filtered by entName, and passes it to the inherited
 * request method with the current user's token as the Authorization header; the reply comes
 * through the callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllEnterpriseDemands;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllEnterpriseDemandsModel extends BaseModel {
    public void queryAllEnterpriseDemands(String entName, String pageNo,
                                          String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Only entName, pageNo and pageSize are sent, and each travels as the string given, nulls
        // included.
        map.put("entName", entName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_ENTERPRISE_DEMANDS, map, headerMap, iCallBack);
    }
}
