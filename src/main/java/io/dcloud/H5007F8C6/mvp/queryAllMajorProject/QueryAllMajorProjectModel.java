/*
 * Requests one page of the major project list from QUERY_ALL_MAJOR_PROJECT. The title filter,
 * pageNo and pageSize go into the parameter map as strings, and the current user's JWT goes in the
 * Authorization header.
 */
package io.dcloud.H5007F8C6.mvp.queryAllMajorProject;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllMajorProjectModel extends BaseModel {

    /**
     * 重点工程列表，按标题检索，分页 pageNo/pageSize
     */
    public void queryAllMajorProject(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        // The paging strings are not validated here; empty or null values reach the server exactly
        // as the caller passed them.
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        // The token lookup needs a logged-in user, because the current user is dereferenced
        // directly.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_MAJOR_PROJECT, map, headerMap, iCallBack);
    }

}
