/*
 * Add-demand-information screen contract, adding a success hook that receives the server message.
 */
package io.dcloud.H5007F8C6.mvp.addDemandInformation;

import com.kear.mvp.base.BaseView;

public interface AddDemandInformationView extends BaseView {
    //新增需求信息成功
    void addDemandInformationSuccess(String msg);
}
