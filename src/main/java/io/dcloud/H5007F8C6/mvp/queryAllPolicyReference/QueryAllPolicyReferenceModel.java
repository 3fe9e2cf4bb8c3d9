/*
 * Sends the request for the reference-information list. title, pageNo and pageSize are the
 * parameters, the current user's JWT token is the Authorization header, and the callback receives
 * the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryAllPolicyReference;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllPolicyReferenceModel extends BaseModel {
    /**
     * 参考信息列表
     */
    public void queryAllPolicyReference(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        // Read on every call from ConfigData; a null current user throws here and nothing is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_REFERENCE_MESSAGE, map, headerMap, iCallBack);
    }
}
