/*
 * Requests one page of blueprints matching a title, sending title, pageNo and pageSize as strings
 * with the current user's JWT token as the Authorization header; the reply goes to the given
 * callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllBlueprint;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllBlueprintModel extends BaseModel {

    public void queryAllBlueprint(String title, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("title", title);
        // Page number and size are passed through as strings unchanged; no range check is done
        // here.
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_BLUEPRINT, map, headerMap, iCallBack);
    }

}
