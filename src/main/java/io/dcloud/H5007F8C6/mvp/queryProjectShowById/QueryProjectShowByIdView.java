/*
 * Contract through which a screen receives the project-showcase record, parsed into an ExtendMap,
 * after success.
 */
package io.dcloud.H5007F8C6.mvp.queryProjectShowById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

/**
 * @ClassName: QueryProjectShowByIdView
 */

public interface QueryProjectShowByIdView extends BaseView {
	 void queryProjectShowByIdSuccess(ExtendMap<String,Object> result);
}
