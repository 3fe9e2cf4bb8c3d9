/*
 * Fetches every project declaration of one enterprise from QUERY_ALL_PROJECT_REPORT. It sends
 * entCode as the only parameter and the current user's JWT as Authorization, and leaves picking a
 * single entry to the caller.
 */
package io.dcloud.H5007F8C6.mvp.projectInfo;

import com.kear.mvp.base.BaseModel;
import com.kear.mvp.base.IDataRequestCallBack;

import io.dcloud.H5007F8C6.system.AppConfig;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;
import java.util.Map;

public class ProjectInfoModel extends BaseModel {

    /**
     * 项目申报没有按ID查询的接口：取当前企业的项目申报列表（与 MyProjectReportActivity 同一接口），
     * 由 presenter 按 id 找出那一条。
     */
    public void loadProjectInfo(String entCode, IDataRequestCallBack iCallBack) {
        HashMap<String, Object> map = new HashMap<>();
        // A null entCode is still stored, because HashMap accepts null values, and is passed on
        // unchanged.
        map.put("entCode", entCode);
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Authorization", ConfigData.getCurrentUser().getJwtToken());
        submitDataRequst(0, AppConfig.UrlMethod.QUERY_ALL_PROJECT_REPORT, map, headerMap, iCallBack);
    }
}
