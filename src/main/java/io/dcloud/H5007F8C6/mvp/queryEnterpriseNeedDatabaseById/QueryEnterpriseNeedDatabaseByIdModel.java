/*
 * Sends a lookup keyed by id to the inherited submitDataRequst, together with an Authorization
 * header. The caller's callback receives the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryEnterpriseNeedDatabaseById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryEnterpriseNeedDatabaseByIdModel extends BaseModel {

    /**
     * 根据ID查询企业需求信息库详情
     */
    public void queryEnterpriseNeedDatabaseById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is read from the current user on every call, so it reflects the latest login.
        // If getCurrentUser returns null, a NullPointerException is raised before the request.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ENTERPRISE_NEED_DATABASE_BY_ID, map, headerMap, iCallBack);
    }

}
