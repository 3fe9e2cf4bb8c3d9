/*
 * Screen contract for the details load; success delivers the reply's result field parsed into an
 * ExtendMap.
 */
package io.dcloud.H5007F8C6.mvp.findById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface FindByIdView extends BaseView {
    /**
     * 获取商家详情
     *
     * @param result
     */
    void findByIdSuccess(ExtendMap<String,Object> result);
}
