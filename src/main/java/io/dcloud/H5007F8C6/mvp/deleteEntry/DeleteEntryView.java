/*
 * Screen contract for the entry delete; the success callback receives the reply's msg field, which
 * can be null.
 */
package io.dcloud.H5007F8C6.mvp.deleteEntry;

import com.kear.mvp.base.BaseView;

public interface DeleteEntryView extends BaseView {
    /**
     * 删除馆内项目
     *
     * @param msg
     */
    void deleteEntrySuccess(String msg);
}
