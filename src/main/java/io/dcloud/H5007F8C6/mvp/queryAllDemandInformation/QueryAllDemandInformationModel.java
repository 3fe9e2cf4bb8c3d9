/*
 * Builds the paged demand-information query, filtered by title, and hands it to the inherited
 * request method with the current user's token as the Authorization header; the result comes back
 * through the callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllDemandInformation;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllDemandInformationModel extends BaseModel {
    public void queryAllDemandInformation(String title, String pageNo, String pageSize,
                                         IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("title", title);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read anew on each call, so every request carries whichever user is current
        // at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_DEMAND_INFORMATION, map, headerMap, iCallBack);
    }
}
