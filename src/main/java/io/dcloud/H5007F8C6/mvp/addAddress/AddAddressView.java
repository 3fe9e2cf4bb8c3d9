/*
 * Adds to BaseView a success callback carrying the server's message.
 */
package io.dcloud.H5007F8C6.mvp.addAddress;

import com.kear.mvp.base.BaseView;

public interface AddAddressView extends BaseView{
    void addAddressSuccess(String msg);
}
