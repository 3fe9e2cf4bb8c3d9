/*
 * Fetches one record by sending the id as the only parameter, with the current user's JWT token in
 * the Authorization header, to the QUERY_JOB_INFORMATION_BY_ID endpoint through submitDataRequst,
 * whose reply reaches the given callback.
 */
package io.dcloud.H5007F8C6.mvp.queryJobInformationById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryJobInformationByIdModel extends BaseModel {
    /**
     * 通过id查询岗位信息详情
     */
    public void queryJobInformationById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_JOB_INFORMATION_BY_ID, map, headerMap, iCallBack);
    }
}
