/*
 * Sends the information request with an empty parameter map and no extra headers, and hands the
 * caller's callback straight to the base model.
 */
package io.dcloud.H5007F8C6.mvp.gyblInfomation;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.HashMap;

public class GyblInfomationModel extends BaseModel {
    public void gyblInfomation(IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();

        submitDataRequst(0, AppConfig.UrlMethod.GYBL_INFOMATION, map, null, iCallBack);
    }
}
