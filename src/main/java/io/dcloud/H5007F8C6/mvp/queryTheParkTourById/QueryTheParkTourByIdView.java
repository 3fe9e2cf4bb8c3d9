/*
 * Receives the parsed park-tour map once the lookup reports status "1".
 */
package io.dcloud.H5007F8C6.mvp.queryTheParkTourById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

public interface QueryTheParkTourByIdView extends BaseView {
    void queryTheParkTourByIdSuccess(ExtendMap<String, Object> result);
}
