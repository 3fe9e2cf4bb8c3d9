package io.dcloud.H5007F8C6.mvp.queryPoliciesById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryPoliciesByIdModel extends BaseModel {
    /**
     * Looks up one policy document (政策文件) by id, with the current user's JWT as the Authorization header. 0 = GET
     */
    public void queryPoliciesById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_POLICIES_BY_ID, map, headerMap, iCallBack);
    }

}
