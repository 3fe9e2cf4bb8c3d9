/*
 * Add-financing-needs screen contract, adding a success hook that receives the server message.
 */
package io.dcloud.H5007F8C6.mvp.addFinancingNeeds;

import com.kear.mvp.base.BaseView;

public interface AddFinancingNeedsView extends BaseView{

    //新增融资需求信息成功
    void addFinancingNeedsSuccess(String msg);
}
