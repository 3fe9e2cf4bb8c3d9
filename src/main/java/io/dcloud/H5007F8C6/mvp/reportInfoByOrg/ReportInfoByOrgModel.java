/*
 * Requests an organisation's report info for one month, sending orgId and monthStr as parameters
 * with the current user's JWT in the Authorization header.
 */
package io.dcloud.H5007F8C6.mvp.reportInfoByOrg;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ReportInfoByOrgModel extends BaseModel {

    public void reportInfoByOrg(String orgId, String monthStr, IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orgId",orgId);
        map.put("monthStr",monthStr);

        Map<String, String> headerMap = new HashMap<String, String>();
        // A current user must exist, since its token is read before submitting.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        this.submitDataRequst(0, AppConfig.UrlMethod.REPORT_INFO_BY_ORG, map, headerMap, iCallBack);
    }
}
