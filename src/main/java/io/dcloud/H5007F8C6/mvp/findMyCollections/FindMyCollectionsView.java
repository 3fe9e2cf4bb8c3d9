/*
 * Callback contract for a view receiving the user's collection rows, each as a map.
 */
package io.dcloud.H5007F8C6.mvp.findMyCollections;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface FindMyCollectionsView extends BaseView {

    void findMyCollectionsSuccess(List<ExtendMap<String,Object>> list);
}
