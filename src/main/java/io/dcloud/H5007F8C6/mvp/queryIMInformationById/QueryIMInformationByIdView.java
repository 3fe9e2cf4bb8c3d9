/*
 * Pairs with the GET-by-id lookup in this package; its callback takes one ExtendMap record.
 */
package io.dcloud.H5007F8C6.mvp.queryIMInformationById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryIMInformationByIdView extends BaseView {
    void queryIMInformationByIdSuccess(ExtendMap<String, Object> result);

}
