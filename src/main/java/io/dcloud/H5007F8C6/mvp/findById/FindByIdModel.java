/*
 * Requests the details for one id. It puts the id in the parameters and the current user's JWT in
 * the Authorization header, then submits with first argument 0 through the five-argument overload.
 */
package io.dcloud.H5007F8C6.mvp.findById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindByIdModel extends BaseModel {
    /**
     * 获取商家详情
     *
     * @param iCallBack
     */
    public void findById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read when the call is made, so a current user must exist.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Like the other read models, this passes 0 and no trailing string argument.
        this.submitDataRequst(0, AppConfig.UrlMethod.FIND_BY_ID, map, headerMap, iCallBack);
    }
}
