/*
 * Requests one page of the informatization and networking project list from
 * QUERY_ALL_IM_INFORMATION_101. It sends the title filter, pageNo and pageSize as strings, plus
 * the current user's JWT in the Authorization header.
 */
package io.dcloud.H5007F8C6.mvp.queryAllIMInformation_101;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllIMInformation_101Model extends BaseModel {
    /**
     * 信息化和联网项目管理列表
     */
    public void queryAllIMInformation_101(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        // A null value for any of these is still put into the map, since HashMap accepts nulls,
        // and is handed to submitDataRequst as is.
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_IM_INFORMATION_101, map, headerMap, iCallBack);
    }
}
