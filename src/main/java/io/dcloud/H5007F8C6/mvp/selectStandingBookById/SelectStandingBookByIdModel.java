/*
 * Requests one standing-book record by id, sending the id as a parameter and the current user's
 * JWT as the Authorization header, and passes the raw reply to the callback.
 */
package io.dcloud.H5007F8C6.mvp.selectStandingBookById;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class SelectStandingBookByIdModel extends BaseModel {

    public void selectStandingBookById(String id, IDataRequestCallBack iCallBack) {

        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id",id);

        Map<String, String> headerMap = new HashMap<String, String>();
        // A current user must be set first, as its token is read here.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());

        this.submitDataRequst(0, AppConfig.UrlMethod.SELECT_STANDING_BOOK_BY_ID, map, headerMap, iCallBack);
    }

}
