package io.dcloud.H5007F8C6.mvp.updateCollectionStatus;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class UpdateCollectionStatusModel extends BaseModel {
    /**
     * 收藏、取消收藏
     * Toggles the current user's collection of (infoType, infoId); title and remark are stored
     * with it for the collection list.
     */
    public void updateCollectionStatus(String infoType, String infoId, String title, String remark, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("infoType", infoType);
        map.put("infoId", infoId);
        map.put("title", title);
        map.put("remark", remark);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.UPDATE_COLLECTION_STATUS, map, headerMap, iCallBack);
    }
}
