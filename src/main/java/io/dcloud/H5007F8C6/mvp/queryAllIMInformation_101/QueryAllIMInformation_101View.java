/*
 * One-method view contract over BaseView: the callback gets the whole list, each element a
 * String-keyed map of Object values.
 */
package io.dcloud.H5007F8C6.mvp.queryAllIMInformation_101;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllIMInformation_101View extends BaseView {
    void queryAllIMInformation_101Success(List<ExtendMap<String, Object>> list);
}
