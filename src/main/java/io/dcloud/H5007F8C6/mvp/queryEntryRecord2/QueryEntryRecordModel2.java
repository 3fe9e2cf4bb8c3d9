/*
 * Sends a paged query filtered by type and status to the inherited submitDataRequst. All four
 * values go in as strings exactly as given, and the caller's callback receives the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryEntryRecord2;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryEntryRecordModel2 extends BaseModel {
    /**
     * 查询入驻单信息
     */
    public void queryEntryRecord(String type, String status, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("status", status);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read from the current user on each call. A null current user throws before
        // sending.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ENTRY_RECORD, map, headerMap, iCallBack);
    }
}
