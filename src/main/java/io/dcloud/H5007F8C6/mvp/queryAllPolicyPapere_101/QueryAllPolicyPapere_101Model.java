/*
 * Sends the request for the internal-file list. title, pageNo and pageSize are the parameters, the
 * current user's JWT token goes into the Authorization header, and the callback gets the raw
 * reply.
 */
package io.dcloud.H5007F8C6.mvp.queryAllPolicyPapere_101;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllPolicyPapere_101Model extends BaseModel {
    /**
     * 中心内部文件列表
     */
    public void queryAllPolicyPapere_101(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        // The token is fetched per call; a null current user makes this line throw before
        // submitDataRequst runs.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_POLICY_PAPERE_101, map, headerMap, iCallBack);
    }
}
