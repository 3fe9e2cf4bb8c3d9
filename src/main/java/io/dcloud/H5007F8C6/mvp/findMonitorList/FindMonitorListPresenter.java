/*
 * Runs a paged list fetch for an attached view. It shows a loading indicator, asks the model for
 * the given page, then hides the indicator and hands the view either a list of row maps or an
 * error message. The rows come from the "companies" field nested inside the reply's "result"
 * object. Exceptions from view calls are printed rather than propagated.
 */
package io.dcloud.H5007F8C6.mvp.findMonitorList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class FindMonitorListPresenter extends BasePresenter<FindMonitorListView> {

    FindMonitorListModel model=new FindMonitorListModel();

    public void  findMonitorList(String pageNo,String pageSize) {
        try {
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.findMonitorList(pageNo,pageSize,new IDataRequestCallBack(){

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Any reply whose status text is not "1" is a failure. It shows msg when
                    // present, and otherwise only hides the indicator.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> pages = ResponseParse.parseMapData(r_obj.getString("result"));
                        // For a reply like {"status":1,"result":{"companies":[{...},{...}]}}, the
                        // two entries become two maps in the list.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(pages.getString("companies"));
                        getView().findMonitorListSuccess(list);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // When parsing throws first, hideLoading has not yet run, so it is called here
                    // before the exception text is shown.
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
