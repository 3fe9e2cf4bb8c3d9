/*
 * View callback for listing the current user's addresses; on success it receives the records as a
 * list of key-value maps.
 */
package io.dcloud.H5007F8C6.mvp.queryMyAddress;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryMyAddressView extends BaseView {
    void queryMyAddressSuccess(List<ExtendMap<String, Object>> list);
}
