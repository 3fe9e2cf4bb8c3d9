/*
 * Gives BaseView a success callback for a submitted custom application.
 */
package io.dcloud.H5007F8C6.mvp.addCustomApply;

import com.kear.mvp.base.BaseView;

public interface AddCustomApplyView extends BaseView{
    void addCustomApplySuccess(String msg);
}
