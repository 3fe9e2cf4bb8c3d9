/*
 * Requests the list of enterprise location points. It sends the caller's sign and timeStamp as
 * parameters and the current user's JWT as the Authorization header, with first argument 0 like
 * the other read models.
 */
package io.dcloud.H5007F8C6.mvp.entLocationList;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class EntLocationListModel extends BaseModel {
    /**
     * 获取入驻企业的位置点集合
     *
     * @param iCallBack
     */
    public void entLocationList(String sign, String timeStamp, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        // sign is sent exactly as given and is built by the caller.
        map.put("sign",sign);
        //客户端请求时间戳
        map.put("timeStamp",timeStamp);
        Map<String, String> headerMap = new HashMap<>();
        // The token is read on each call, so a current user must be present.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        // Uses the five-argument overload, with no trailing string argument.
        this.submitDataRequst(0, AppConfig.UrlMethod.ENT_LOCATION_LIST, map, headerMap, iCallBack);
    }
}
