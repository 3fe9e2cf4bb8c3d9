/*
 * Requests one page of investment news filtered by industry from
 * QUERY_ALL_INVESTMENT_NEWS_BY_ID_101. Four string parameters — title, industryId, pageNo and
 * pageSize — go into the map unchanged, and the current user's JWT goes in the Authorization
 * header.
 */
package io.dcloud.H5007F8C6.mvp.queryAllInvestmentNewsById_101;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllInvestmentNewsById_101Model extends BaseModel {
    /**
     * 根据ID查询招商动态（数智长盛）
     */
    public void queryAllInvestmentNewsById_101(String title, String industryId, String pageNo, String pageSize, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("industryId", industryId);
        map.put("pageNo", pageNo);
        // None of the four values is checked or converted; a null is kept as a null entry, since
        // HashMap accepts nulls.
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        // The current user is dereferenced directly, so this needs a logged-in user.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_INVESTMENT_NEWS_BY_ID_101, map, headerMap, iCallBack);
    }
}
