/*
 * Sends a job-seeking entry to the server. The caller's parameter map is passed on as given, with
 * an Authorization header built from the current user's JWT, and the reply or error goes to the
 * presenter's callback.
 */
package io.dcloud.H5007F8C6.mvp.addJobInformation;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 添加求职信息 Model层
 */
public class AddJobInformationModel extends BaseModel {
    /**
     * 添加求职信息 Model层接口
     *
     * @param params   请求参数
     * @param iCallBack 实现请求回调接口
     */
    public void addJobInformation(HashMap<String, Object> params, IDataRequestCallBack iCallBack){
        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is read on every call, so each request carries whatever token the current user
        // holds when it is sent.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        super.submitDataRequst(
                1,
                AppConfig.UrlMethod.ADD_JOB_INFORMATION,
                params,
                headerMap,
                iCallBack,
                "");

    }
}
