/*
 * Drives an entry delete for a DeleteEntryView. It shows a loading indicator, sends recordId
 * through DeleteEntryModel, and in the callback hides the indicator, then calls deleteEntrySuccess
 * or showError depending on the reply's status. Each view call sits inside try/catch, so
 * exceptions are printed rather than thrown out of the callback.
 */
package io.dcloud.H5007F8C6.mvp.deleteEntry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

public class DeleteEntryPresenter extends BasePresenter<DeleteEntryView> {
    /**
     * Each presenter creates and keeps its own model.
     */
    DeleteEntryModel model = new DeleteEntryModel();

    /**
     * 删除馆内项目
     *
     * @param recordId
     */
    public void deleteEntry(String recordId) {
        try {
            // If showing the indicator throws, the error is printed and the request is still sent.
            this.getView().showLoading("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        model.deleteEntry(recordId, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object obj) {
                try {
                    // A reply that is not a JSON object throws here and is handled by the catch
                    // below.
                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    getView().hideLoading();
                    // Success means the status field's string form equals "1":
                    // {"status":"1","msg":"ok"} leads to deleteEntrySuccess("ok"), and
                    // {"status":0,"msg":"no"} leads to showError("no").
                    if (r_obj.get("status") != null && (r_obj.get("status").toString().equals("1"))) {
                        String msg = (String) r_obj.getString("msg");
                        getView().deleteEntrySuccess(msg);
                    } else {
                        // A failed status without msg hides the indicator but shows nothing else.
                        if (r_obj.get("msg") != null)
                            getView().showError(r_obj.get("msg").toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        getView().hideLoading();
                        // The user is shown the exception's own text.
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
                    // Failures reported by the model are shown as their string form.
                    getView().showError(errorMsg.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
