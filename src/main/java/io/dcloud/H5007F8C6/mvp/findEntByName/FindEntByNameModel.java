/*
 * Sends a paged enterprise search by name, passing the caller's five strings through unchanged as
 * request parameters and reporting the outcome to the supplied callback.
 */
package io.dcloud.H5007F8C6.mvp.findEntByName;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindEntByNameModel extends BaseModel {

    public void findEntByName(String entName, String pageNo, String pageSize, String timeStamp, String sign, IDataRequestCallBack iCallBack){

        HashMap<String,Object> map = new HashMap<>();
        map.put("entName",entName);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        map.put("timeStamp",timeStamp);
        map.put("sign",sign);
        Map<String,String> headerMap = new HashMap<>();
        // The token is read from the current user at call time, so each request carries whatever
        // token that user holds at that moment.
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.find_Ent_By_Name,map,headerMap,iCallBack);

    }

}
