/*
 * Contract a screen implements to receive the recruitment-information record, parsed into an
 * ExtendMap, after a successful lookup.
 */
package io.dcloud.H5007F8C6.mvp.queryRecruitmentInformationById;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

/**
 * @ClassName: QueryRecruitmentInformationByIdView
 */

public interface QueryRecruitmentInformationByIdView extends BaseView {
	 void queryRecruitmentInformationByIdSuccess(ExtendMap<String,Object> result);
}
