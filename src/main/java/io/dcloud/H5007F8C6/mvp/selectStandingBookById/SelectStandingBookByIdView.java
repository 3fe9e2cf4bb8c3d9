/*
 * Callback through which the presenter delivers a standing-book record's parsed result map.
 */
package io.dcloud.H5007F8C6.mvp.selectStandingBookById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface SelectStandingBookByIdView extends BaseView {
    void selectStandingBookByIdSuccess(ExtendMap<String, Object> result);
}
