/*
 * One callback beyond BaseView; its parameter is named companies but holds a list of ExtendMap
 * records.
 */
package io.dcloud.H5007F8C6.mvp.queryAllProductinfor;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllProductinforView extends BaseView {

    void queryAllProductinforSuccess(List<ExtendMap<String, Object>> companies);
}
