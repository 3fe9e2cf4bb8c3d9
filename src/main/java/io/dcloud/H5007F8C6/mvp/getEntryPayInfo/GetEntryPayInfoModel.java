/*
 * Requests payment information for an order through the base model's request submission. The
 * serial number, total amount and type go in as string body fields, the current user's JWT token
 * goes in the Authorization header, and the outcome goes to the given callback.
 */
package io.dcloud.H5007F8C6.mvp.getEntryPayInfo;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class GetEntryPayInfoModel extends BaseModel {
    //订单支付信息
    public void getEntryPayInfo(String serialNo,String totalAmount,String type,IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("serialNo", serialNo);
        map.put("totalAmount", totalAmount);
        map.put("type", type);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        super.submitDataRequst(1, AppConfig.UrlMethod.GET_ENTRY_PAY_INFO, map, headerMap, iCallBack);
    }
}
