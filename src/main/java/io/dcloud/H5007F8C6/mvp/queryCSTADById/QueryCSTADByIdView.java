/*
 * Extends BaseView with one callback that receives a single ExtendMap record.
 */
package io.dcloud.H5007F8C6.mvp.queryCSTADById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryCSTADByIdView extends BaseView {

    void queryCSTADByIdSuccess(ExtendMap<String, Object> result);
}
