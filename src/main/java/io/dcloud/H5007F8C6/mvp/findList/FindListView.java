/*
 * Callback receiving each company map from a successful page of FIND_LIST results.
 */
package io.dcloud.H5007F8C6.mvp.findList;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface FindListView  extends BaseView {
    void findListSuccess(List<ExtendMap<String, Object>> data);
}
