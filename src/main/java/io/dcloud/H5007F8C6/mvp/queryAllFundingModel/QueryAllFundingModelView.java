/*
 * Receives the parsed funding project list from the result's companies field.
 */
package io.dcloud.H5007F8C6.mvp.queryAllFundingModel;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllFundingModelView extends BaseView {
	/**
	 * 查询全部融资模块成功
	 */
	void queryAllFundingModelSuccess(List<ExtendMap<String, Object>> companies);
}
