/*
 * Sends a paged FIND_LIST request scoped to the current user's enterprise id, with that user's JWT
 * as the Authorization header.
 */
package io.dcloud.H5007F8C6.mvp.findList;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class FindListModel extends BaseModel {

    public void findList(String pageNo, String pageSize, IDataRequestCallBack iCallBack){

        String entId=ConfigData.getCurrentUser().getEntId();
        // A user whose enterprise id is null or empty is sent as entId "0", so the parameter is
        // never missing.
        if(entId==null||entId.equals("")){
            entId="0";
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("entId",entId);
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.FIND_LIST,map,headerMap,iCallBack);

    }

}
