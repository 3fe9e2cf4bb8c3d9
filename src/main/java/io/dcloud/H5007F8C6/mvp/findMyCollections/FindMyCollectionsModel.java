/*
 * Requests the current user's collection list from FIND_MY_COLLECTIONS. The parameter map is empty
 * and the current user's JWT goes in the Authorization header.
 */
package io.dcloud.H5007F8C6.mvp.findMyCollections;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindMyCollectionsModel extends BaseModel {
    /**
     * 我的收藏
     * No parameters: the server finds the user's collections by the Authorization token.
     */
    public void findMyCollections(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        // The current user is dereferenced directly, so this call needs a logged-in user before
        // any request can go out.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.FIND_MY_COLLECTIONS, map, headerMap, iCallBack);
    }
}
