package io.dcloud.H5007F8C6.mvp.queryAllProjectShow;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

/**
 * Receives the companies list after a project show reply whose status is "1".
 */
public interface QueryAllProjectShowView extends BaseView {
    void queryAllProjectShowSuccess(List<ExtendMap<String, Object>> result);

}
