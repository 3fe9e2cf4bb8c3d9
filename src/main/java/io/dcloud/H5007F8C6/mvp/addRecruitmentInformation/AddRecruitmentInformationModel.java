/*
 * Posts a recruitment entry to the server. It copies nothing: the caller's map is sent as is, with
 * an Authorization header from the current user's JWT, and the callback supplied by the presenter
 * receives the server's reply or error.
 */
package io.dcloud.H5007F8C6.mvp.addRecruitmentInformation;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 添加招聘信息 Model层
 */
public class AddRecruitmentInformationModel extends BaseModel {
    /**
     * 添加招聘信息 Model层接口
     *
     * @param params   请求参数
     * @param iCallBack 实现请求回调接口
     */
    public void addRecruitmentInformation(HashMap<String, Object> params, IDataRequestCallBack iCallBack){
        Map<String, String> headerMap = new HashMap<String, String>();
        // The header is rebuilt from the current user each time, so the request always uses the
        // token present at send time.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        super.submitDataRequst(
                1,
                AppConfig.UrlMethod.ADD_RECRUITMENT_INFORMATION,
                params,
                headerMap,
                iCallBack,
                "");

    }
}
