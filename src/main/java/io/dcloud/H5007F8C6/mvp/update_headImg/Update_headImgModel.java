/*
 * Sends urlPath as the single request parameter, with the current user's JWT as the Authorization
 * header. The first argument to submitDataRequst is 1, as in the other update models here.
 */
package io.dcloud.H5007F8C6.mvp.update_headImg;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class Update_headImgModel extends BaseModel {
    /**
     * 上传头像
     */
    public void update_headImg(String urlPath, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("urlPath", urlPath);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(1, AppConfig.UrlMethod.UPDATE_HEAD_IMG, map, headerMap, iCallBack);
    }
}
