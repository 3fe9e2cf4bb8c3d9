/*
 * Requests data for one enterprise by putting entId in the parameters and the current user's JWT
 * in the Authorization header. It then submits through the base model's five-argument overload.
 */
package io.dcloud.H5007F8C6.mvp.entCustomInfo;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class EntCustomInfoModel extends BaseModel {
    /**
     * 获取入驻企业的资质列表
     *
     * @param iCallBack
     */
    public void entCustomInfo(String entId, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId",entId);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read on every call, so a current user must exist when this runs.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // The first argument is 0 here, against 1 in the delete models, and no trailing string is
        // passed.
        this.submitDataRequst(0, AppConfig.UrlMethod.ENT_CUSTOM_INFO, map, headerMap, iCallBack);
    }
}
