/*
 * Runs the add-enterprise-demands flow: it shows a loader, sends the form through the model and
 * hides the loader. When status is 1 it passes the server's msg to the success hook; otherwise it
 * passes the msg to showError.
 */
package io.dcloud.H5007F8C6.mvp.addEnterpriseDemands;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kear.mvp.base.BasePresenter;
import com.kear.mvp.base.IDataRequestCallBack;

import java.util.HashMap;

public class AddEnterpriseDemandsPresenter extends BasePresenter<AddEnterpriseDemandsView> {

    AddEnterpriseDemandsModel model=new AddEnterpriseDemandsModel();

    public void addEnterpriseDemands(HashMap<String, Object> map ){
        try{
            getView().showLoading("");
        }catch (Exception e){
            e.printStackTrace();
        }
        model.addEnterpriseDemands(map, new IDataRequestCallBack() {
            @Override
            public void OnSuccessReturn(Object object) {
                try{
                    // A reply that is not a JSON object throws here and lands in the catch below,
                    // which hides the loader and shows the exception text.
                    JSONObject r_obj=JSON.parseObject(object.toString());
                    getView().hideLoading();
                    if(r_obj.get("status")!=null&&r_obj.get("status").toString().equals("1")) {
                        String msg=r_obj.getString("msg");
                        getView().addEnterpriseDemandsSuccess(msg);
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
