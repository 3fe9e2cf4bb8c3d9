/*
 * Builds a paged query filtered by title and industry id, attaches the current user's
 * authorization token, and submits it through the inherited request routine. The reply is reported
 * via the callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllChainProject;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllChainProjectModel extends BaseModel {
    public void queryAllChainProject(String title, String industryId, String pageNo, String pageSize, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap();
        map.put("title",title);
        // Industry id is sent beside the title, so the listing can be narrowed on both.
        map.put("industryId",industryId);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String,String> headerMap = new HashMap<>();
        // The token is looked up at each call, so the header follows the user who is current when
        // the request is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // 0 = GET
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_CHAIN_PROJECT, map,headerMap, iCallBack);
    }
}
