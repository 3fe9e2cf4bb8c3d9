/*
 * Callback contract for the organisation list, receiving the parsed result array on success.
 */
package io.dcloud.H5007F8C6.mvp.orgList;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface OrgListView extends BaseView {

    void orgListSuccess(List<ExtendMap<String, Object>> companies);
}
