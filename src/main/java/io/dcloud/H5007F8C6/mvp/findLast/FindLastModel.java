/*
 * Sends the FIND_LAST request for one enterprise id, with the id as the only parameter and the
 * current user's JWT as the Authorization header, reporting the reply to the callback.
 */
package io.dcloud.H5007F8C6.mvp.findLast;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindLastModel extends BaseModel {

    public void findLast(String entId, IDataRequestCallBack iCallBack){

        HashMap<String,Object> map = new HashMap<>();
        map.put("entId",entId);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.FIND_LAST,map,headerMap,iCallBack);

    }

}
