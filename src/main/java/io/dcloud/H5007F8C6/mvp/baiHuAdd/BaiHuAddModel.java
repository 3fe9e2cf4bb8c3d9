/*
 * Submits a new 百户 record to the server. The caller's parameters go out unchanged with the current
 * user's JWT as the Authorization header, and "raw" as the last argument as in the monitor model.
 * The reply is passed on to the presenter's callback.
 */
package io.dcloud.H5007F8C6.mvp.baiHuAdd;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 百户添加 Model层
 */
public class BaiHuAddModel extends BaseModel {
    /**
     * 百户添加 Model层接口
     *
     * @param params   请求参数
     * @param iCallBack 实现请求回调接口
     */
    public void baiHuAdd(HashMap<String, Object> params, IDataRequestCallBack iCallBack){
        Map<String, String> headerMap = new HashMap<String, String>();
        // The token is taken at call time, so a token changed after an earlier request is picked
        // up here.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        super.submitDataRequst(
                1,
                AppConfig.UrlMethod.BAI_HU_ADD,
                params,
                headerMap,
                iCallBack,
                "raw");

    }
}
