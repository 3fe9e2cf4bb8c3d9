/*
 * Builds the paged county-industrial query and hands it to the inherited request method, with the
 * current user's token as the Authorization header; the outcome arrives through the given
 * callback.
 */
package io.dcloud.H5007F8C6.mvp.queryAllCountyIndustrial;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllCountyIndustrialModel extends BaseModel {
    public void queryAllCountyIndustrial(String countyName, String pageNo, String pageSize,
                                         IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Values go in unchanged as strings, so pageNo and pageSize are neither checked nor
        // converted here.
        map.put("countyName", countyName);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_COUNTY_INDUSTRIAL, map, headerMap, iCallBack);
    }
}
