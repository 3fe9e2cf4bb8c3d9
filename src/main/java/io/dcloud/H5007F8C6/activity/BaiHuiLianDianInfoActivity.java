/*
 * Shows one enterprise's monthly operating report, fetched by the "id" intent extra, and lets the
 * user edit and resubmit it only when the report's month is the current month. initView gathers
 * the sixteen input fields into etInputs in a fixed order and disables them all. initData starts
 * the load, and findByIdSuccess fills the fields and may unlock them. onCommit checks login and
 * enterprise membership, validates through justInput, and sends back the same keys it read; the
 * update success returns result code 301 and closes the screen. Positions in etInputs are shared
 * with ignoreIndex and the unlock loop, so the list order must stay as built.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.baiHuUpdate.BaiHuUpdatePresenter;
import io.dcloud.H5007F8C6.mvp.baiHuUpdate.BaiHuUpdateView;
import io.dcloud.H5007F8C6.mvp.findById.FindByIdPresenter;
import io.dcloud.H5007F8C6.mvp.findById.FindByIdView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/*
* 全市重点工业企业运行情况表
* */
public class BaiHuiLianDianInfoActivity extends BaseActivity implements FindByIdView, BaiHuUpdateView {

    /**
     * Assigned from the layout by the matching view-binding class, not in this class; every view
     * field is null until that binding has run.
     */
    Toolbar toolbar;
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bai_hui_lian_dian_info;
    }

    /**
     * Record id from the launching intent, used both to fetch the report and as the "id" key when
     * saving it.
     */
    private String id;

    EditText etMonth;//填报时间
    EditText etEntName;//企业名称
    EditText etEntContact;//企业联系人
    EditText etEntPhone;//联系电话
    EditText etEntIntro;//企业简介
    //指标
    EditText etItem1_01;//上年同月累计产值
    EditText etItem1_02;//上年同比增长（%）
    EditText etItem1_03;//本年产值
    EditText etItem1_04;//本年同比增长（%）
    EditText etItem1_05;//本年累计上年累计产值
    EditText etItem1_06;//本年累计上年累计同比增长（%）
    EditText etItem1_07;//本年累计本年累计产值
    EditText etItem1_08;//本年累计本年累计同比增长（%）
    EditText etItem1_09;//申报政策情况
    EditText etItem1_10;//草拟申报政策情况
    EditText etItem1_11;//意见建议
    TextView tvCommit;//立即上报
    ScrollView scrollView;

    /**
     * Positions in etInputs that justInput checks for emptiness. With 2 to 15 listed, every field
     * except month (0) and enterprise name (1) must be non-empty.
     */
    List<Integer> ignoreIndex = new ArrayList<>();
    /**
     * All inputs in a fixed order, so an index here picks the same field in ignoreIndex and in the
     * unlock loop of findByIdSuccess.
     */
    List<EditText> etInputs = new ArrayList<>();

    BaiHuUpdatePresenter baiHuUpdatePresenter;

    @Override
    public void initView() {
        // Needs the launching intent to carry extras; getExtras() returns null otherwise and this
        // call throws.
        id = getIntent().getExtras().getString("id");

        setToolbar(toolbar, tvTitle, "全市重点工业企业运行情况表");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // Must run after the views are bound, because the list stores the bound field references.
        initEditViewList();
        for (int i = 0; i < etInputs.size(); i++) {
            etInputs.get(i).setClickable(false);
        }
        // Indices 2 to 15 cover contact, phone, introduction and all eleven indicator fields.
        ignoreIndex.addAll(Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FindByIdPresenter findByIdPresenter = new FindByIdPresenter();
        findByIdPresenter.attachView(this);
        // The response arrives in findByIdSuccess. The update presenter is created once here so
        // every later submit reuses it.
        findByIdPresenter.findById(id);

        baiHuUpdatePresenter = new BaiHuUpdatePresenter();
        baiHuUpdatePresenter.attachView(this);
    }

    /**
     * Builds etInputs as month, enterprise name, contact, phone, introduction, then etItem1_01 to
     * etItem1_11 at indices 5 to 15. It disables every field so the loaded report stays read-only
     * until findByIdSuccess unlocks it.
     */
    private void initEditViewList() {
        etInputs.add(etMonth);
        etInputs.add(etEntName);
        etInputs.add(etEntContact);
        etInputs.add(etEntPhone);
        etInputs.add(etEntIntro);
        etInputs.add(etItem1_01);
        etInputs.add(etItem1_02);
        etInputs.add(etItem1_03);
        etInputs.add(etItem1_04);
        etInputs.add(etItem1_05);
        etInputs.add(etItem1_06);
        etInputs.add(etItem1_07);
        etInputs.add(etItem1_08);
        etInputs.add(etItem1_09);
        etInputs.add(etItem1_10);
        etInputs.add(etItem1_11);


        for (int i = 0; i < etInputs.size(); i++) {
            etInputs.get(i).setEnabled(false);
        }
    }

    @Override
    public void findByIdSuccess(ExtendMap<String, Object> result) {
        // Posts the view updates to the UI thread, so the presenter may call this from any thread.
        runOnUiThread(() -> {
            etMonth.setText(result.getString("monthStr"));
            etEntName.setText(result.getString("entName"));
            etEntContact.setText(result.getString("linkName"));
            etEntPhone.setText(result.getString("linkPhone"));
            etEntIntro.setText(result.getString("introduction"));
            etItem1_01.setText(result.getString("lastOutput"));
            etItem1_02.setText(result.getString("lastOutputRate"));
            etItem1_03.setText(result.getString("output"));
            etItem1_04.setText(result.getString("outputRate"));
            etItem1_05.setText(result.getString("totalLastOutput"));
            etItem1_06.setText(result.getString("totalLastOutputRate"));
            etItem1_07.setText(result.getString("totalOutput"));
            etItem1_08.setText(result.getString("totalOutputRate"));
            etItem1_09.setText(result.getString("declarePolicy"));
            etItem1_10.setText(result.getString("draftDeclarePolicy"));
            etItem1_11.setText(result.getString("suggestions"));

            String monthStr = result.getString("monthStr");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            // Current month from the device clock and default time zone as "yyyy-MM". A monthStr
            // for another month, or stored in another form, never matches, and the report stays
            // read-only.
            String lastMonth = format.format(new Date());

            if (lastMonth.equals(monthStr)) {
                // Starts at 2, so month and enterprise name stay locked while the rest become
                // editable. The submit button appears only in this case.
                for (int i = 2; i < etInputs.size(); i++) {
                    etInputs.get(i).setEnabled(true);
                }
                tvCommit.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Returns true when submission must stop. The first listed index whose text is empty gets a
     * toast, the scroll view moves to that field's top offset within its parent, and the field
     * takes focus. Returns false when every listed field has text. Whitespace-only text counts as
     * filled, since only emptiness is tested.
     */
    private boolean justInput() {
        for (int i=0;i<etInputs.size();i++){
            if (ignoreIndex.contains(i)){
                EditText eInput = etInputs.get(i);
                String tempStr = eInput.getText().toString();
                //判断必填
                if (TextUtils.isEmpty(tempStr)){
                    centerToast("有必填项未填写");
                    int topY = eInput.getTop();
                    scrollView.smoothScrollTo(0,topY);
                    if (i!=0){
                        eInput.setFocusable(true);
                        eInput.setFocusableInTouchMode(true);
                        eInput.requestFocus();
                    }
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Submit click handler, wired by the binding class. The checks run in order: a missing token
     * opens a login prompt, a missing entId means a non-enterprise account, then validation. The
     * request is sent only after all three pass.
     */
    public void onCommit(View view) {
        T_User user = ConfigData.getCurrentUser();
        String jwtToken = user.getJwtToken();
        if (TextUtils.isEmpty(jwtToken)) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("您尚未登录，是否去登录");
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {

            });
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去登录", (dialog1, which) -> {
                // Opens login with request code 302. Since this method returns right after, the
                // user must tap submit again once logged in.
                startActivityForResult(new Intent(this, LoginActivity.class), 302);
            });
            dialog.show();

            return;
        }

        String entId = user.getEntId();
        if (TextUtils.isEmpty(entId)) {
            showToast("只有企业用户才能填报");
            return;
        }

        //添加判断
        if (justInput()) {
            return;
        }

        //发送请求
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", user.getEntId());
        map.put("monthStr", etMonth.getText().toString());
        map.put("entName", etEntName.getText().toString());
        map.put("linkName", etEntContact.getText().toString());
        map.put("linkPhone", etEntPhone.getText().toString());
        map.put("introduction", etEntIntro.getText().toString());
        map.put("lastOutput", etItem1_01.getText().toString());
        map.put("lastOutputRate", etItem1_02.getText().toString());
        map.put("output", etItem1_03.getText().toString());
        map.put("outputRate", etItem1_04.getText().toString());
        map.put("totalLastOutput", etItem1_05.getText().toString());
        map.put("totalLastOutputRate", etItem1_06.getText().toString());
        map.put("totalOutput", etItem1_07.getText().toString());
        map.put("totalOutputRate", etItem1_08.getText().toString());
        map.put("declarePolicy", etItem1_09.getText().toString());
        map.put("draftDeclarePolicy", etItem1_10.getText().toString());
        map.put("suggestions", etItem1_11.getText().toString());
        map.put("id", id);

        baiHuUpdatePresenter.baiHuUpdate(map);


    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Presenter errors appear as a centered toast on the UI thread.
        runOnUiThread(() -> centerToast(errorMsg));
    }

    @Override
    public void baiHuUpdateSuccess(String msg) {
        // Result code 301 with the original intent tells the caller the report changed; finish
        // then closes the screen after the toast is queued.
        runOnUiThread(()->{
            centerToast("修改成功");
            setResult(301,getIntent());
            finish();
        });
    }
}
