/*
 * Fetches the current user's avatar data from GET_HEAD_IMG. The request has an empty parameter map
 * and sends only the JWT header, and the result comes back through iCallBack.
 */
package io.dcloud.H5007F8C6.mvp.getHeadImg;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetHeadImgModel extends BaseModel {
    /**
     * 获取头像
     * No parameters: the token in the Authorization header names the user.
     */
    public void getHeadImg(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        // The token is taken from ConfigData at call time, so the request always carries whoever
        // is logged in at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.GET_HEAD_IMG, map, headerMap, iCallBack);
    }
}
