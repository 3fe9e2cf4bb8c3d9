package io.dcloud.H5007F8C6.mvp.addRecruitmentInformation;

import com.kear.mvp.base.BaseView;

/**
 * 描述: 添加招聘信息 view层
 */
public interface AddRecruitmentInformationView extends BaseView {
    /**
     * 添加招聘信息 view层接口
     */
    void addRecruitmentInformationSuccess(String msg);

}
