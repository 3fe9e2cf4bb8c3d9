/*
 * Callback contract for the park-tour screen. On success it receives the parsed companies list,
 * alongside the BaseView hooks.
 */
package io.dcloud.H5007F8C6.mvp.queryAllTheParkTour;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

/**
 * @className QueryAllTheParkTourView
 */

public interface QueryAllTheParkTourView extends BaseView {

    void queryAllTheParkTourSuccess(List<ExtendMap<String, Object>> companies);
}
