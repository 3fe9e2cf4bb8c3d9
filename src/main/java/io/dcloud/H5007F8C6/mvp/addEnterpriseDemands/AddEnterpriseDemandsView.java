/*
 * Add-enterprise-demands screen contract, adding a success hook that receives the server message.
 */
package io.dcloud.H5007F8C6.mvp.addEnterpriseDemands;

import com.kear.mvp.base.BaseView;

public interface AddEnterpriseDemandsView extends BaseView {
    //新增需求信息成功
    void addEnterpriseDemandsSuccess(String msg);
}
