/*
 * Sends the new-demand-information form to the server as an authorized request and hands the
 * reply, unparsed, to the caller's callback.
 */
package io.dcloud.H5007F8C6.mvp.addDemandInformation;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 表单提交--新增需求信息表
 */

public class AddDemandInformationModel extends BaseModel {

    public void addDemandInformation(HashMap<String, Object> map, IDataRequestCallBack iCallBack){
        Map<String, String> headerMap= new HashMap<String, String>();
        headerMap.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        // Unlike the other submit models here, the last argument is empty rather than "raw".
        submitDataRequst(1, AppConfig.UrlMethod.ADD_DEMAND_INFORMATION, map, headerMap, iCallBack, "");
    }
}
