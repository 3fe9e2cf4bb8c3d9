/*
 * Reports an advert click. It puts the single advert id into a new map under the key "advertId",
 * adds an Authorization header from the current user's JWT, and submits with 0 as the first
 * argument where the other models here pass 1. The reply goes to the caller's callback.
 */
package io.dcloud.H5007F8C6.mvp.advertClick;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 广告点击 Model层
 */
public class AdvertClickModel extends BaseModel {
    /**
     * 广告点击 Model层接口
     *
     * @param advertId   广告ID
     * @param iCallBack 实现请求回调接口
     */
    public void advertClick(String advertId, IDataRequestCallBack iCallBack){
        HashMap<String, Object> map = new HashMap<String, Object>();
        // This map is built fresh per click, so nothing from earlier clicks is carried over.
        map.put("advertId", advertId);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        super.submitDataRequst(
                0,
                AppConfig.UrlMethod.ADVERT_CLICK,
                map,
                headerMap,
                iCallBack,
                "");

    }
}
