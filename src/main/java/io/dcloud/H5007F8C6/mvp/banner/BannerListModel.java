/*
 * Builds a one-entry map with site, attaches the current user's JWT as the Authorization header,
 * and submits a BANNER_LIST request whose reply goes to the callback.
 */
package io.dcloud.H5007F8C6.mvp.banner;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class BannerListModel extends BaseModel {
    /**
     * banner广告列表
     */
    public void bannerList(String site, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("site", site);
        Map<String, String> headerMap = new HashMap<>();
        // The token is fetched on each request.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.BANNER_LIST, map, headerMap, iCallBack);
    }
}
