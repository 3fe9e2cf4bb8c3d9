/*
 * Submits new financing-need information to the server with the current user's token as the
 * Authorization header and "raw" as the final argument; the reply goes to the callback unparsed.
 */
package io.dcloud.H5007F8C6.mvp.addFinancingNeeds;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 *新增融资需求信息
 */

public class AddFinancingNeedsModel extends BaseModel {



    public void addFinancingNeeds(HashMap<String, Object> map, IDataRequestCallBack iCallBack){
        Map<String, String> headerMap= new HashMap<String, String>();
        headerMap.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.ADD_FINANCING_NEEDS, map, headerMap, iCallBack, "raw");
    }
}
