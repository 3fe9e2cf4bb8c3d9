/*
 * Sends a list request filtered by the given industry id. It attaches the current user's JWT token
 * as the Authorization header and hands the raw reply to the caller's callback.
 */
package io.dcloud.H5007F8C6.mvp.findStandingBookList;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindStandingBookListModel extends BaseModel {

    public void findStandingBookList(String industryId, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent exactly as received; no null or empty check is made here.
        map.put("industryId", industryId);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        this.submitDataRequst(0, AppConfig.UrlMethod.FIND_STANDING_BOOK_LIST, map, headerMap, iCallBack);
    }

}
