/*
 * Requests the operating-team data for one industry id from QUERY_ALL_INDUSTRY_IMACEC_BY_ID. It
 * sends industryId as the only parameter and the current user's JWT in the Authorization header,
 * and returns through iCallBack.
 */
package io.dcloud.H5007F8C6.mvp.queryAllIndustryImacecById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllIndustryImacecByIdModel extends BaseModel {
    /**
     * 根据运行团队ID 分页查询所有运行团队信息
     */
    public void queryAllIndustryImacecById(String industryId, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent as given; a null is kept in the map, because HashMap allows null values.
        map.put("industryId", industryId);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_INDUSTRY_IMACEC_BY_ID, map, headerMap, iCallBack);
    }
}
