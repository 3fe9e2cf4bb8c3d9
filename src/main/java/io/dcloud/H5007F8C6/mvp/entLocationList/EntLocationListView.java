/*
 * Screen contract for the location list. Success receives the parsed MapDataBean, and failure is
 * called with an empty string when a non-1 status carries msg.
 */
package io.dcloud.H5007F8C6.mvp.entLocationList;

import com.kear.mvp.base.BaseView;

import io.dcloud.H5007F8C6.bean.MapDataBean;

public interface EntLocationListView extends BaseView {
    /**
     * 获取入驻企业的位置点集合
     *
     * @param bean
     */
    void entLocationListSuccess(MapDataBean bean);
    void failure(String msg);
}
