package io.dcloud.H5007F8C6.mvp.updateCollectionStatus;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface UpdateCollectionStatusView extends BaseView {
    /**
     * Receives the reply's result object; isCollection (int) is 1 when collected, 0 when not.
     */
    void updateCollectionStatusSuccess(ExtendMap<String, Object> map);
}
