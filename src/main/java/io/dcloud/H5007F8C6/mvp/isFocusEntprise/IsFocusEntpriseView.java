package io.dcloud.H5007F8C6.mvp.isFocusEntprise;

import com.kear.mvp.base.BaseView;

public interface IsFocusEntpriseView extends BaseView {
    /**
     * There is no failure method, so failures show only through showError.
     */
    void isFocusEntpriseSuccess(String result);
}
