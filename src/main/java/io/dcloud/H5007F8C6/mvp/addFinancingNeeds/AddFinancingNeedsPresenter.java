/*
 * Drives the add-financing-needs form: it shows a loader, sends the map through the model, then
 * hides the loader and reports the outcome to the view. A JSON reply whose status reads 1 sends
 * its msg to the success hook; otherwise any msg present goes to showError.
 */
package io.dcloud.H5007F8C6.mvp.addFinancingNeeds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddFinancingNeedsPresenter extends BasePresenter<AddFinancingNeedsView> {
    /**
     * Each presenter makes its own model, which holds no fields and only supplies the request
     * method.
     */
    AddFinancingNeedsModel model=new AddFinancingNeedsModel();

    public void addFinancingNeeds(HashMap<String, Object> map ){
        try{
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.addFinancingNeeds(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try{
                    JSONObject r_obj=JSON.parseObject(object.toString());
                    getView().hideLoading();
                    // Status is matched as text, so numeric 1 and string "1" both succeed, while a
                    // missing status falls through to the msg check.
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")) {
                        String msg=r_obj.getString("msg");
                        getView().addFinancingNeedsSuccess(msg);
                    }else if(r_obj.get("msg")!=null){
                        getView().showError(r_obj.get("msg").toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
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
                try{
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
