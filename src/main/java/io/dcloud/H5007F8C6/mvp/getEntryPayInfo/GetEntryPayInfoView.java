/*
 * Callback receiving the parsed result map of a successful payment-information request.
 */
package io.dcloud.H5007F8C6.mvp.getEntryPayInfo;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface GetEntryPayInfoView extends BaseView {
    void getEntryPayInfoSuccess(ExtendMap<String, Object> result);
}
