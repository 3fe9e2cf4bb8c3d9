/*
 * Builds the request for one reference message's details: the id goes into the parameter map and
 * the current user's JWT into the Authorization header, and both go to the inherited
 * submitDataRequst with the presenter's callback.
 */
package io.dcloud.H5007F8C6.mvp.queryReferenceMessageById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class QueryReferenceMessageByIdModel extends BaseModel {

    /**
     * 根据ID查询参考信息详情
     */
    public void queryReferenceMessageById(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_REFERENCE_MESSAGE_BY_ID, map, headerMap, iCallBack);
    }

}
