/*
 * Form for a company's request for help. initView sets the hints, and initData attaches this
 * screen to the presenter. onCommit checks the login, then each field, and hands the five values
 * as a map to the presenter. The presenter answers through the view methods;
 * addEnterpriseDemandsSuccess and showError post their work with runOnUiThread, so they may be
 * called from any thread.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.addEnterpriseDemands.AddEnterpriseDemandsPresenter;
import io.dcloud.H5007F8C6.mvp.addEnterpriseDemands.AddEnterpriseDemandsView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;

/**
 * description：企业帮扶 - 新增企业需求. The fields are those EnterpriseHelpInfoActivity shows for one
 * demand: entName, areaName, corporatePerson, contactMobile, appealpoint.
 */
public class AddEnterpriseDemandsActivity extends BaseActivity implements AddEnterpriseDemandsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_add_enterprise_demands_et_unit)
    EditText etUnit;        //企业名称
    @BindView(R.id.activity_add_enterprise_demands_et_area)
    EditText etArea;        //所属区域
    @BindView(R.id.activity_add_enterprise_demands_et_person)
    EditText etPerson;      //联系人
    @BindView(R.id.activity_add_enterprise_demands_et_tel)
    EditText etTel;         //联系电话
    @BindView(R.id.activity_add_enterprise_demands_et_info)
    EditText etInfo;        //企业诉求
    @BindView(R.id.activity_add_enterprise_demands_tv_commit)
    TextView tvCommit;      //提交

    AddEnterpriseDemandsPresenter addEnterpriseDemandsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_enterprise_demands;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "企业帮扶");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        etUnit.setHint("请输入企业名称");
        etArea.setHint("请输入所属区域");
        etPerson.setHint("请输入联系人");
        etTel.setHint("请输入联系电话");
        etInfo.setHint("请输入企业诉求");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Attached once and kept for the screen's life; BasePresenter offers no detach.
        addEnterpriseDemandsPresenter = new AddEnterpriseDemandsPresenter();
        addEnterpriseDemandsPresenter.attachView(this);
    }

    /**
     * Checks run in order: login first, then each field top to bottom; the first empty one stops
     * the submit with its own toast.
     */
    public void onCommit(View view) {
        T_User user = ConfigData.getCurrentUser();
        // An empty JWT token means no one is logged in, and the dialog offers the login screen
        // instead of submitting.
        if (TextUtils.isEmpty(user.getJwtToken())) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("提示");
            alertDialog.setMessage("您尚未登录，是否去登录");
            // Button -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE.
            alertDialog.setButton(-2, "取消", (dialog, which) -> {
            });
            alertDialog.setButton(-1, "去登录", (dialog, which) -> {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // Started for a result with request code 302. Nothing is submitted now, so after
                // logging in the user taps submit again, with the fields still filled.
                startActivityForResult(loginIntent, 302);
            });
            alertDialog.show();
            return;
        }

        // Text is taken as typed; TextUtils.isEmpty rejects only empty text, so a field holding
        // only spaces passes.
        String strUnit = etUnit.getText().toString();
        String strArea = etArea.getText().toString();
        String strPerson = etPerson.getText().toString();
        String strTel = etTel.getText().toString();
        String strInfo = etInfo.getText().toString();

        if (TextUtils.isEmpty(strUnit)) {
            centerToast("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(strArea)) {
            centerToast("请输入所属区域");
            return;
        }
        if (TextUtils.isEmpty(strPerson)) {
            centerToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(strTel)) {
            centerToast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(strInfo)) {
            centerToast("请输入企业诉求");
            return;
        }

        //避免对提交请求重复点击
        view.setClickable(false);
        // The button comes back 1.5 s later whatever the outcome, so a slow or failed request can
        // be resent after that.
        new Handler().postDelayed(() -> view.setClickable(true), 1500);

        // All five values are non-empty Strings at this point, keyed by the field names the server
        // expects.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entName", strUnit);
        map.put("areaName", strArea);
        map.put("corporatePerson", strPerson);
        map.put("contactMobile", strTel);
        map.put("appealpoint", strInfo);
        addEnterpriseDemandsPresenter.addEnterpriseDemands(map);
    }

    @Override
    public void addEnterpriseDemandsSuccess(String msg) {
        // The toast text is fixed and msg is not shown. The toast is queued before finish and
        // still appears as the screen closes.
        runOnUiThread(() -> {
            centerToast("提交成功");
            finish();
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // errorMsg is shown as given, with a plain toast rather than the centered ones used by the
        // field checks.
        runOnUiThread(() -> showToast(errorMsg));
    }
}
