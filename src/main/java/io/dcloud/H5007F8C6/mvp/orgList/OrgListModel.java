/*
 * Requests the organisation list for a name filter, sending the name as the only parameter and the
 * current user's JWT token as the Authorization header; the reply goes to the supplied callback.
 */
package io.dcloud.H5007F8C6.mvp.orgList;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class OrgListModel extends BaseModel {

    public void orgList(String orgName, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orgName", orgName);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.ORG_LIST, map, headerMap, iCallBack);
    }

}
