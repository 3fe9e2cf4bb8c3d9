package io.dcloud.H5007F8C6.mvp.queryAllRecruitmentInformation;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

/**
 * Receives the list from result.companies after a recruitment reply whose status is "1".
 */
public interface QueryAllRecruitmentInformationView extends BaseView {
    void queryAllRecruitmentInformationSuccess(List<ExtendMap<String,Object>> result);
}
