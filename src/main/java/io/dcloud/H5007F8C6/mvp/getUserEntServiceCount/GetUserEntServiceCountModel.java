/*
 * Requests the user's service-order count with an empty body and no header map, so unlike the
 * other models here no Authorization header is built.
 */
package io.dcloud.H5007F8C6.mvp.getUserEntServiceCount;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.HashMap;

public class GetUserEntServiceCountModel extends BaseModel {
    //我的服务单数量
    public void getUserEntServiceCount(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        super.submitDataRequst(0, AppConfig.UrlMethod.GET_USERENT_SERVICE_COUNT, map, null, iCallBack);
    }
}
