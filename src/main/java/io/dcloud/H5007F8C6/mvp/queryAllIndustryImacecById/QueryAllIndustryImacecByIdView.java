package io.dcloud.H5007F8C6.mvp.queryAllIndustryImacecById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryAllIndustryImacecByIdView extends BaseView {
    /**
     * Receives the result object, or null when the reply has none.
     */
    void queryAllIndustryImacecByIdSuccess(ExtendMap<String, Object> result);
}
