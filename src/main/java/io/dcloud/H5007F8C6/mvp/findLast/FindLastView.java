package io.dcloud.H5007F8C6.mvp.findLast;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

/**
 * Callback receiving the parsed result map of a successful FIND_LAST reply.
 */
public interface FindLastView  extends BaseView {
    void findLastSuccess(ExtendMap<String, Object> result);
}
