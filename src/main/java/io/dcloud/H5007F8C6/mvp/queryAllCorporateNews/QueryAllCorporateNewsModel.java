/*
 * Builds the paged corporate-news query and hands it to the inherited request method, with the
 * current user's token as the Authorization header; the outcome comes back through the given
 * callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllCorporateNews;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllCorporateNewsModel extends BaseModel {
    public void queryAllCorporateNews(String industryId, String entName,
                                      String reserved, String pageNo, String pageSize,
                                      IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Keys are sent exactly as written, including the capitalised IndustryId, and a null
        // argument is stored as a null value because HashMap accepts nulls.
        map.put("IndustryId", industryId);
        map.put("entName", entName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("reserved", reserved);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_CORPORATE_NEWS, map, headerMap, iCallBack);
    }
}
