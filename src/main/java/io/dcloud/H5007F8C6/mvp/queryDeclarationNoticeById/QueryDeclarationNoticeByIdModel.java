package io.dcloud.H5007F8C6.mvp.queryDeclarationNoticeById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryDeclarationNoticeByIdModel extends BaseModel {
    /**
     * Looks up one declaration notice (项目申报通知) by id, with the current user's JWT as the Authorization header. 0 = GET
     */
    public void queryDeclarationNoticeById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_DECLARATION_NOTICE_BY_ID, map, headerMap, iCallBack);
    }

}
