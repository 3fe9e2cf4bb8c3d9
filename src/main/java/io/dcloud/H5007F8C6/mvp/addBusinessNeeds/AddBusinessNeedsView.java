/*
 * Extends BaseView with a callback for a saved business need and message.
 */
package io.dcloud.H5007F8C6.mvp.addBusinessNeeds;

import com.kear.mvp.base.BaseView;

public interface AddBusinessNeedsView extends BaseView{
    void addBusinessNeedsSuccess(String msg);
}
