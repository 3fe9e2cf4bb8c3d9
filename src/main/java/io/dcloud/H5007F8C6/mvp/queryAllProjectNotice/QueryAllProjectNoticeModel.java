/*
 * Builds a paged notice query from title, pageNo and pageSize and attaches the current user's JWT
 * as the Authorization header. It passes both maps and the presenter's callback to the inherited
 * submitDataRequst.
 */
package io.dcloud.H5007F8C6.mvp.queryAllProjectNotice;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllProjectNoticeModel extends BaseModel{
    public void queryAllProjectNotice(final String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String,String> headerMap = new HashMap<String,String>();
        // getCurrentUser() must return a user here, or this line throws before any request is
        // sent. The token is put in the header as returned, with no scheme prefix added.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_PROJECT_NOTICE, map,headerMap, iCallBack);
    }
}
