/*
 * Callback contract for the service-logo screen. On success it receives the list parsed straight
 * from result.
 */
package io.dcloud.H5007F8C6.mvp.queryAllServiceLogo;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

/**
 * @className QueryAllServiceLogoView
 */
public interface QueryAllServiceLogoView extends BaseView {


    void queryAllServiceLogoSuccess(List<ExtendMap<String, Object>> result);
}
