/*
 * Submits a new enterprise project demand with the current user's token in the Authorization
 * header, and leaves the reply to the callback.
 */
package io.dcloud.H5007F8C6.mvp.addEnterpriseDemands;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 新增企业立项需求表
 */

public class AddEnterpriseDemandsModel extends BaseModel {

    public void addEnterpriseDemands(HashMap<String, Object> map, IDataRequestCallBack iCallBack){
        Map<String, String> headerMap= new HashMap<String, String>();
        headerMap.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        // Passes "raw" as the last argument, unlike the empty one in the demand-information model.
        submitDataRequst(1, AppConfig.UrlMethod.ADD_ENTERPRISE_DEMANDS, map, headerMap, iCallBack, "raw");
    }
}
