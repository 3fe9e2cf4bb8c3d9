/*
 * Receives the parsed result object once a reply reports status 1.
 */
package io.dcloud.H5007F8C6.mvp.queryMapLead;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryMapLeadView extends BaseView {
    void queryMapLeadSuccess(ExtendMap<String, Object> result);
}
