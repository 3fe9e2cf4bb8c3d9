/*
 * Callback the corporate news presenter uses to deliver the parsed result.companies list.
 */
package io.dcloud.H5007F8C6.mvp.queryAllCorporateNews;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllCorporateNewsView extends BaseView {
    void queryAllCorporateNewsSuccess(List<ExtendMap<String,Object>> list);
}
