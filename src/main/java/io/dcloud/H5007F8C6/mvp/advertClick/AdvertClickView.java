package io.dcloud.H5007F8C6.mvp.advertClick;

import com.kear.mvp.base.BaseView;

/**
 * 描述: 广告点击 view层
 */
public interface AdvertClickView extends BaseView {
    /**
     * 广告点击 view层接口
     */
    void advertClickSuccess(String msg);

}
