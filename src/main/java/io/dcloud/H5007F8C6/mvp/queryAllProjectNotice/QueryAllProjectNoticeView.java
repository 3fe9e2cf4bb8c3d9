package io.dcloud.H5007F8C6.mvp.queryAllProjectNotice;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

/**
 * Receives the parsed companies list after a notice reply whose status is "1".
 */
public interface QueryAllProjectNoticeView extends BaseView {
    void queryAllProjectNoticeSuccess(List<ExtendMap<String, Object>> result);

}
