/*
 * Callback contract for a view receiving one industry's standing book rows as maps.
 */
package io.dcloud.H5007F8C6.mvp.findStandingBookList;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface FindStandingBookListView extends BaseView {

    void findStandingBookListSuccess(List<ExtendMap<String,Object>> list);
}
