/*
 * Sends a report query keyed only by entCode, with the current user's JWT as the Authorization
 * header. It goes through the inherited submitDataRequst and has no title or paging fields.
 */
package io.dcloud.H5007F8C6.mvp.queryAllProjectReport;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryAllProjectReportModel extends BaseModel  {

    public void queryAllProjectReport(final String entCode, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entCode",entCode);
        Map<String,String> headerMap = new HashMap<String,String>();
        // A null current user makes this line throw before the request is submitted.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_PROJECT_REPORT, map,headerMap, iCallBack);
    }
}
