/*
 * Extends BaseView with one callback; its parameter is named companies but is simply a list of
 * ExtendMap records.
 */
package io.dcloud.H5007F8C6.mvp.queryAllJobInformation;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllJobInformationView extends BaseView {

    void queryAllJobInformationSuccess(List<ExtendMap<String, Object>> companies);
}
