/*
 * Despite the ById name, the only callback here receives a list of ExtendMap records, not a single
 * record.
 */
package io.dcloud.H5007F8C6.mvp.queryAllInvestmentNewsById_101;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllInvestmentNewsById_101View extends BaseView {
    void queryAllInvestmentNewsById_101Success(List<ExtendMap<String, Object>> list);
}
