package io.dcloud.H5007F8C6.mvp.projectInfo;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface ProjectInfoView extends BaseView {

    /**
     * Receives the project declaration whose id was asked for.
     */
    void showProjectInfo(ExtendMap<String, Object> listMap);
}
