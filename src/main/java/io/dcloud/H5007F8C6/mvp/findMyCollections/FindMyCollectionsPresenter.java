/*
 * Fetches the current user's collection list for an attached view. It shows a loading indicator,
 * then calls the model with no parameters from here. On reply it hides the indicator and passes
 * the view the rows found under "companies" inside the reply's "result" object, or shows an error.
 * Each view call is wrapped, so its exceptions are printed instead of propagating.
 */
package io.dcloud.H5007F8C6.mvp.findMyCollections;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import java.util.List;

public class FindMyCollectionsPresenter extends BasePresenter<FindMyCollectionsView> {

    FindMyCollectionsModel model=new FindMyCollectionsModel();

    public void  findMyCollections() {
        try {
            // A failure while showing the indicator is printed, and the fetch continues
            // regardless.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.findMyCollections(new IDataRequestCallBack(){

            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success requires status text "1". For example, {"status":0,"msg":"x"} shows
                    // "x", while a failure without msg leaves the view with only the indicator
                    // hidden.
                    if (r_obj.get("status") != null && r_obj.get("status").toString().equals("1")) {
                        ExtendMap<String, Object> pages = ResponseParse.parseMapData(r_obj.getString("result"));
                        // The nested result is parsed twice: first into a map, then its companies
                        // field into a list of maps, one per entry.
                        List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(pages.getString("companies"));
                        getView().findMyCollectionsSuccess(list);
                    } else {
                        if (r_obj.get("msg") != null) {
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure can arrive before hideLoading ran, so the indicator is
                    // hidden here and the exception text is shown.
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
