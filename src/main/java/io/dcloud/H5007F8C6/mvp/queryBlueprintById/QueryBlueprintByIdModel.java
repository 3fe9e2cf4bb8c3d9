/*
 * Builds the blueprint-by-id request: the id is the only parameter, the current user's JWT is the
 * Authorization header, and submitDataRequst hands the raw reply to the caller's callback.
 */
package io.dcloud.H5007F8C6.mvp.queryBlueprintById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryBlueprintByIdModel extends BaseModel {
    public void queryBlueprintById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        // Throws here if getCurrentUser() returns null.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_BLUEPRINT_BY_ID, map, headerMap, iCallBack);
    }

}
