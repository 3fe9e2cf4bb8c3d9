/*
 * Adds to BaseView one callback that receives a list of ExtendMap records, each read by key.
 */
package io.dcloud.H5007F8C6.mvp.queryEntryRecord2;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryEntryRecordView2 extends BaseView {
    void queryEntryRecordSuccess(List<ExtendMap<String, Object>> list);
}
