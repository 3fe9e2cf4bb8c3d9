/*
 * Entry-record screen contract: a success hook plus an outstanding-payment hook.
 */
package io.dcloud.H5007F8C6.mvp.addEntryRecord;

import com.kear.mvp.base.BaseView;

public interface AddEntryRecordView extends BaseView {
    //新增报名
    void addEntryRecordSuccess(String msg);
    //有未支付的
    void noPayment(String totalAmount, String serialNo);
}
