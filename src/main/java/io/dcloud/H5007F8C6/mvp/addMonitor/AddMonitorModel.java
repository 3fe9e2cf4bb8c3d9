/*
 * Sends monitoring data to the server with the current user's JWT in the Authorization header. The
 * last argument to submitDataRequst is "raw" here rather than the empty string the job-information
 * model passes, and results go straight to the presenter's callback.
 */
package io.dcloud.H5007F8C6.mvp.addMonitor;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 添加监测数据 Model层
 */
public class AddMonitorModel extends BaseModel {
    /**
     * 添加监测数据 Model层接口
     *
     * @param params   请求参数
     * @param iCallBack 实现请求回调接口
     */
    public void addMonitor(HashMap<String, Object> params, IDataRequestCallBack iCallBack){
        Map<String, String> headerMap = new HashMap<String, String>();
        // This is fetched at each call, so a token replaced after login is used on the next
        // request.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        super.submitDataRequst(
                1,
                AppConfig.UrlMethod.ADD_MONITOR,
                params,
                headerMap,
                iCallBack,
                "raw");

    }
}
