/*
 * Requests a random advert with an empty parameter map. The only input is the current user's JWT
 * in the Authorization header, and the outcome goes to the caller's callback.
 */
package io.dcloud.H5007F8C6.mvp.randomAdvert;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class RandomAdvertModel extends BaseModel {
    /**
     * 随机获取广告
     */
    public void randomAdvert(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.RANDOM_ADVERT, map, headerMap, iCallBack);
    }
}
