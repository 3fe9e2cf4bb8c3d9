/*
 * Sends the request that deletes one address. The id goes into the parameter map and the current
 * user's JWT goes into an Authorization header. The base model's submit call then carries the
 * result back through the callback.
 */
package io.dcloud.H5007F8C6.mvp.delAddress;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class DelAddressModel extends BaseModel {
    /**
     * 删除地址
     *
     * @param iCallBack
     */
    public void delAddress(String id, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        Map<String, String> headerMap = new HashMap<>();
        // A current user must exist when this runs, because the token is read on each call and not
        // cached here.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Like the entry delete, this passes 1 as the first argument plus a trailing empty string,
        // while the read models pass 0 and omit the last argument.
        this.submitDataRequst(1, AppConfig.UrlMethod.DEL_ADDRESS, map, headerMap, iCallBack, "");
    }
}
