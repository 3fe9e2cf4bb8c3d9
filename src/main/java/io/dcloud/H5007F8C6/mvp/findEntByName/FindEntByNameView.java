/*
 * Callback the view implements to receive the enterprise search result map.
 */
package io.dcloud.H5007F8C6.mvp.findEntByName;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface FindEntByNameView  extends BaseView {
    void findEntByNameSuccess(ExtendMap<String, Object> result);
}
