/*
 * Sends the paged work-news query: title, pageNo and pageSize become request parameters, the
 * current user's JWT becomes the Authorization header, and the raw reply goes to the given
 * callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllWorkNews;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllWorkNewsModel extends BaseModel {
    public void queryAllWorkNews(String title,String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        // Throws before any request is sent if getCurrentUser() returns null.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_WORK_NEWS, map, headerMap, iCallBack);
    }

}
