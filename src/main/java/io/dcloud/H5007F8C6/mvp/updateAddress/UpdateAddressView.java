package io.dcloud.H5007F8C6.mvp.updateAddress;

import com.kear.mvp.base.BaseView;

public interface UpdateAddressView extends BaseView {
    /**
     * Receives the server msg, which may be null.
     */
    void updateAddressSuccess(String msg);
}
