/*
 * Screen contract for the enterprise data load; the success callback receives the reply's result
 * field already parsed into an ExtendMap.
 */
package io.dcloud.H5007F8C6.mvp.entCustomInfo;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface EntCustomInfoView extends BaseView {
    /**
     * 获取入驻企业的资质列表
     *
     * @param result
     */
    void entCustomInfoSuccess(ExtendMap<String,Object> result);
}
