package io.dcloud.H5007F8C6.mvp.queryBannerById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryBannerByIdView extends BaseView {
    /**
     * Gets the whole result object of a status-1 reply.
     */
    void QueryBannerByIdSuccess(ExtendMap<String, Object> json);

}
