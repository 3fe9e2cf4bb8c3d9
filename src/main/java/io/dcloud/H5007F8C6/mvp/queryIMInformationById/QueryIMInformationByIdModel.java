package io.dcloud.H5007F8C6.mvp.queryIMInformationById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryIMInformationByIdModel extends BaseModel {
    /**
     * Looks up one informatisation and internet project article (信息化和联网项目) by id, with the current user's JWT as the Authorization header. 0 = GET
     */
    public void queryIMInformationById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_IM_INFORMATION_BY_ID, map, headerMap, iCallBack);
    }

}
