package io.dcloud.H5007F8C6.mvp.baiHuAdd;

import com.kear.mvp.base.BaseView;

/**
 * 描述: 百户添加 view层
 */
public interface BaiHuAddView extends BaseView {
    /**
     * 百户添加 view层接口
     */
    void baiHuAddSuccess(String msg);

}
