/*
 * Callback contract for the regulation screen. On success it receives the parsed list, in addition
 * to the BaseView hooks.
 */
package io.dcloud.H5007F8C6.mvp.queryAllRegulation;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

/**
 * @className QueryAllRegulationView
 */
public interface QueryAllRegulationView extends BaseView {


    void queryAllRegulationSuccess(List<ExtendMap<String, Object>> companies);
}
