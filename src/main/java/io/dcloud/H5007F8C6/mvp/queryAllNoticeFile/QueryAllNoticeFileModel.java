/*
 * Sends the request for the notice-file list. title, pageNo and pageSize become request
 * parameters, the current user's JWT token goes into an Authorization header, and the given
 * callback receives the raw reply.
 */
package io.dcloud.H5007F8C6.mvp.queryAllNoticeFile;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllNoticeFileModel extends BaseModel {
    /**
     * 通知文件管理列表
     */
    public void queryAllNoticeFile(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read from ConfigData on every call rather than kept in the model. If
        // getCurrentUser() returns null, this line throws before any request is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_NOTICE_FILE, map, headerMap, iCallBack);
    }
}
