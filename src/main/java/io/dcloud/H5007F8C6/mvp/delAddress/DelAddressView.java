/*
 * Screen contract for the address delete, adding a success callback to BaseView.
 */
package io.dcloud.H5007F8C6.mvp.delAddress;

import com.kear.mvp.base.BaseView;

/**
 * The msg passed in is the reply's msg field and can be null.
 */
public interface DelAddressView extends BaseView {
    /**
     * 删除地址
     *
     * @param msg
     */
    void delAddressSuccess(String msg);
}
