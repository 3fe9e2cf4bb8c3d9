/*
 * Callback contract for the reference-info screen. Besides the BaseView hooks, it receives the
 * parsed companies list on success.
 */
package io.dcloud.H5007F8C6.mvp.queryAllReferenceInfo;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

/**
 * @className QueryAllReferenceInfoView
 */
public interface QueryAllReferenceInfoView extends BaseView {

    void queryAllReferenceInfoSuccess(List<ExtendMap<String, Object>> companies);
}
