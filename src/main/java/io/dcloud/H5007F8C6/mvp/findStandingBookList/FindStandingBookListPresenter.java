/*
 * Fetches the standing book entries for one industry on behalf of an attached view. It shows a
 * loading indicator and passes the industry id to the model. On reply it hides the indicator and
 * gives the view the rows under "standingList" inside the reply's "result" object, or shows an
 * error. Exceptions from view calls are printed and not propagated.
 */
package io.dcloud.H5007F8C6.mvp.findStandingBookList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class FindStandingBookListPresenter extends BasePresenter<FindStandingBookListView> {

    FindStandingBookListModel model=new FindStandingBookListModel();

    public void findStandingBookList(String industryId) {
        try {
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.findStandingBookList(industryId,new IDataRequestCallBack(){

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Only a status whose text is "1" counts as success. Otherwise msg is shown if
                    // present, and if it is absent the view just loses its indicator.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> pages = ResponseParse.parseMapData(r_obj.getString("result"));
                        // A reply like {"status":1,"result":{"standingList":[{...}]}} yields a
                        // one-element list.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(pages.getString("standingList"));
                        getView().findStandingBookListSuccess(list);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing threw before hideLoading ran, the indicator is hidden here and
                    // the exception text is shown.
                    try {
                        getView().hideLoading();
                        getView().showError(e.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try {
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
