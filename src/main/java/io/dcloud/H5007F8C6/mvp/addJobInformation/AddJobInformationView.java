package io.dcloud.H5007F8C6.mvp.addJobInformation;

import com.kear.mvp.base.BaseView;

/**
 * 描述: 添加求职信息 view层
 */
public interface AddJobInformationView extends BaseView {
    /**
     * 添加求职信息 view层接口
     */
    void addJobInformationSuccess(String msg);

}
