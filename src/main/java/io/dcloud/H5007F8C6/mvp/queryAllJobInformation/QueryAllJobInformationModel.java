/*
 * Requests one page of job postings from QUERY_ALL_JOB_INFORMATION. The search text goes in
 * station and the paging values in pageNo and pageSize, all as strings, with the current user's
 * JWT as Authorization.
 */
package io.dcloud.H5007F8C6.mvp.queryAllJobInformation;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllJobInformationModel extends BaseModel {

    /**
     * 岗位信息（求职）列表，按岗位检索，分页 pageNo/pageSize
     */
    public void queryAllJobInformation(String station, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The key is station, not title as in the other list requests, so the server filters on
        // the job post field.
        map.put("station", station);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        // The current user must be set, because its token is read directly when the request is
        // built.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_JOB_INFORMATION, map, headerMap, iCallBack);
    }

}
