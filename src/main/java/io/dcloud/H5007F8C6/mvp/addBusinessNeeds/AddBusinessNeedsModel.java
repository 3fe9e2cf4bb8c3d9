/*
 * Submits business-need data to ADD_BUSINESS_NEEDS, adding an Authorization header built from the
 * current user's JWT token, and hands the reply to the callback.
 */
package io.dcloud.H5007F8C6.mvp.addBusinessNeeds;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddBusinessNeedsModel extends BaseModel {
    public void addBusinessNeeds(HashMap<String, Object> paraMap, final IDataRequestCallBack iCallBack){
        Map<String, String> headerMap = new HashMap<String, String>();
        // Depends on ConfigData.getCurrentUser() returning a user; a null user makes this line
        // throw.
        headerMap.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.ADD_BUSINESS_NEEDS,
                paraMap,headerMap, iCallBack,"raw");
    }
}
