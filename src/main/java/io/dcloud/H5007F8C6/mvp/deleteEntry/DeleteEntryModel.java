/*
 * Sends the request that deletes one entry by recordId. It attaches the current user's JWT as the
 * Authorization header and hands the callback to the base model.
 */
package io.dcloud.H5007F8C6.mvp.deleteEntry;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DeleteEntryModel extends BaseModel {
    /**
     * 删除馆内项目
     *
     * @param iCallBack
     */
    public void deleteEntry(String recordId, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        // The parameter key here is recordId, not id as in the address delete.
        map.put("recordId", recordId);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read when the call is made, so a current user must exist at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // The first argument 1 and the trailing empty string match the address delete.
        this.submitDataRequst(1, AppConfig.UrlMethod.DELETE_ENTRY, map, headerMap, iCallBack, "");
    }
}
