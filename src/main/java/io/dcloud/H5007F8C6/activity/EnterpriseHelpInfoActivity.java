/*
 * Shows the details of one enterprise demand record, whose "id" arrives as an intent extra.
 * initView reads the id before initData passes it to the presenter, so that order matters. A
 * successful answer fills five text views from the returned map, while any error shows a dialog
 * that cannot be cancelled and whose only button closes the screen.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryEnterpriseDemandsById.QueryEnterpriseDemandsByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryEnterpriseDemandsById.QueryEnterpriseDemandsByIdView;

public class EnterpriseHelpInfoActivity extends BaseActivity implements QueryEnterpriseDemandsByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvTel)
    TextView tvTel;
    @BindView(R.id.tvInfo)
    TextView tvInfo;

    private String id;
    QueryEnterpriseDemandsByIdPresenter queryEnterpriseDemandsByIdPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_help_info;
    }

    @Override
    public void initView() {
        // The caller must supply an "id" string extra, as EnterpriseHelpChainActivity does through
        // forward with a Bundle when a row is clicked.
        id = getIntent().getExtras().getString("id");

        setToolbar(toolbar, tvTitle, "企业帮扶");
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryEnterpriseDemandsByIdPresenter = new QueryEnterpriseDemandsByIdPresenter();
        queryEnterpriseDemandsByIdPresenter.attachView(this);
        queryEnterpriseDemandsByIdPresenter.queryEnterpriseDemandsById(id);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> {
            // The message is fixed and errorMsg is not shown. Because the dialog is not
            // cancelable, back or an outside touch will not dismiss it, so the user can leave only
            // through the button, which finishes the activity.
            AlertDialog.Builder dialog = new AlertDialog.Builder(EnterpriseHelpInfoActivity.this);
            dialog.setTitle("提示");
            dialog.setMessage("您没有权限查看详情！");
            dialog.setCancelable(false);
            dialog.setPositiveButton("确定", (dialogInterface, i) -> finish());
            dialog.show();
        });
    }

    @Override
    public void queryEnterpriseDemandsByIdSuccess(final ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // Each text view shows one key of the result map: entName, areaName, corporatePerson,
            // contactMobile and appealpoint.
            tvUnit.setText(result.getString("entName"));
            tvArea.setText(result.getString("areaName"));
            tvPerson.setText(result.getString("corporatePerson"));
            tvTel.setText(result.getString("contactMobile"));
            tvInfo.setText(result.getString("appealpoint"));
        });
    }
}
