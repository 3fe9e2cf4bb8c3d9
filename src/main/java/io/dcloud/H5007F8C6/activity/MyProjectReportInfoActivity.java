package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import g.f.a.h_2;
import g.h.a.i.a_2;

import app.core.ui.base.activity.BaseActivity;

import io.dcloud.H5007F8C6.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the details of one project declaration, loaded by the id passed in the intent extras under
 * "id".
 */
public class MyProjectReportInfoActivity extends BaseActivity implements app.core.ui.mvp.project.ProjectInfoView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.activity_my_project_erport_info_tv_createDate)
    public TextView tvCreateDate;
    @BindView(R.id.activity_my_project_erport_info_tv_state)
    public TextView tvState;
    @BindView(R.id.activity_my_project_erport_info_tv_desc)
    public TextView tvDesc;
    @BindView(R.id.activity_my_project_erport_info_tv_amount)
    public TextView tvAmount;
    @BindView(R.id.activity_my_project_erport_info_tv_info_address)
    public TextView tvInfoAddress;
    @BindView(R.id.activity_my_project_erport_info_tv_project_type)
    public TextView tvProjectType;
    @BindView(R.id.activity_my_project_erport_info_tv_area)
    public TextView tvArea;
    @BindView(R.id.activity_my_project_erport_info_tv_ent_name)
    public TextView tvEntName;
    @BindView(R.id.activity_my_project_erport_info_tv_ent_code)
    public TextView tvEntCode;
    @BindView(R.id.activity_my_project_erport_info_tv_ent_link_name)
    public TextView tvEntLinkName;
    @BindView(R.id.activity_my_project_erport_info_tv_ent_link_phone)
    public TextView tvEntLinkPhone;
    @BindView(R.id.activity_my_project_erport_info_tv_ent_link_address)
    public TextView tvEntLinkAddress;
    //接收传递过来的项目id
    public String projectId = "";

    @Override
    public void showError(String s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_project_report_info;
    }

    @Override
    public void initView() {
        initToolbar(toolbar, tvTitle, "项目申报详情");
        h_2 statusBar = h_2.b(this);
        statusBar.b(true);
        statusBar.e(R.color.white);
        statusBar.c(true);
        statusBar.w();
        Bundle bundle = getIntent().getExtras();
        // initData passes projectId to the presenter, so it must already be set here when that
        // runs.
        projectId = bundle.getString("id");
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // A new presenter is created and attached to this view on each initData call.
        app.core.ui.mvp.project.ProjectInfoPresenter mProjectInfoPresenter = new app.core.ui.mvp.project.ProjectInfoPresenter();
        mProjectInfoPresenter.attachView(this);
        mProjectInfoPresenter.loadProjectInfo(projectId);
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showProjectInfo(a_2<String, Object> listMap) {
        // Views may only be changed on the main thread, so every field update is posted there.
        runOnUiThread(() -> {
            // A status outside "0" to "5" matches no case and leaves tvState as it was.
            String state = listMap.d("status");
            /*
             * status 状态（0 申报资料已提交，1 处室已审核，2 审核不通过，3 驳回，4 区县园区已审核，5 公示）
             * */
            switch (state) {
                case "0":
                    tvState.setText("申报资料已提交");
                    break;
                case "1":
                    tvState.setText("处室已审核");
                    break;
                case "2":
                    tvState.setText("审核不通过");
                    break;
                case "3":
                    tvState.setText("驳回");
                    break;
                case "4":
                    tvState.setText("区县园区已审核");
                    break;
                case "5":
                    tvState.setText("公示");
                    break;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // "crateTime" is read as epoch milliseconds in a decimal string and shown as a date in
            // the device time zone, e.g. "0" shows 1970-01-01 in UTC.
            tvCreateDate.setText(sdf.format(new Date(Long.parseLong(listMap.d("crateTime")))));

            tvDesc.setText(listMap.d("checkDesc"));
            // The amount gets the unit appended, e.g. "50" shows as "50（万元）".
            tvAmount.setText(listMap.d("declareAmount") + "（万元）");
            tvInfoAddress.setText(listMap.d("dataUrl"));
            tvProjectType.setText(listMap.d("projectDeclareName"));
            tvArea.setText(listMap.d("areaName"));
            tvEntName.setText(listMap.d("entName"));
            tvEntCode.setText(listMap.d("entCode"));
            tvEntLinkName.setText(listMap.d("entContact"));
            tvEntLinkPhone.setText(listMap.d("contactMobile"));
            tvEntLinkAddress.setText(listMap.d("address"));
        });
    }
}
