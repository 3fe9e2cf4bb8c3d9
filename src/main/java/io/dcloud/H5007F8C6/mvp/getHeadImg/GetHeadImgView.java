/*
 * Callbacks for a fetched avatar string and for a signature error.
 */
package io.dcloud.H5007F8C6.mvp.getHeadImg;

import com.kear.mvp.base.BaseView;

public interface GetHeadImgView extends BaseView {
    void getHeadImgSuccess(String headImg);
    void signError();

}
