/*
 * Posts a new entry record with the current user's token as the Authorization header, and passes
 * the reply unparsed to the given callback.
 */
package io.dcloud.H5007F8C6.mvp.addEntryRecord;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class AddEntryRecordModel  extends BaseModel {

    public void addEntryRecord(HashMap<String, Object> map, IDataRequestCallBack iCallBack){
        Map<String, String> headerMap= new HashMap<String, String>();
        // The token is read at call time, so it belongs to whichever user is current when the form
        // is submitted.
        headerMap.put("Authorization",ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.ADD_ENTRY_RECORD, map, headerMap, iCallBack, "raw");
    }
}
