/*
 * Shows the details of one project declaration. initView reads the project id from the launching
 * intent's extras. initData then creates a ProjectInfoPresenter, attaches this activity as its
 * view and asks it to load that id. The presenter answers through showProjectInfo, which fills
 * each TextView from the returned map. The loading and error callbacks of ProjectInfoView do
 * nothing here, so the screen stays empty until data arrives.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.activity.base.BaseActivity;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.mvp.projectInfo.ProjectInfoPresenter;
import io.dcloud.H5007F8C6.mvp.projectInfo.ProjectInfoView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyProjectReportInfoActivity extends BaseActivity implements ProjectInfoView {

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
        setToolbar(toolbar, tvTitle, "项目申报详情");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The extras must carry a String under "id"; it is kept in projectId for initData to use.
        Bundle bundle = getIntent().getExtras();
        projectId = bundle.getString("id");
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // loadProjectInfo reads projectId, so this must run after initView has set it; each call
        // to initData makes a new presenter.
        ProjectInfoPresenter mProjectInfoPresenter = new ProjectInfoPresenter();
        mProjectInfoPresenter.attachView(this);
        mProjectInfoPresenter.loadProjectInfo(projectId);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showProjectInfo(ExtendMap<String, Object> listMap) {
        // The block runs on the main thread, at once if already there, so the presenter may
        // deliver results from any thread while the views are only touched on the UI thread.
        runOnUiThread(() -> {
            // status arrives as a string code; a code outside "0" to "5" matches no case and
            // leaves tvState showing its previous text.
            String state = listMap.getString("status");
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
            // crateTime holds epoch milliseconds as a string. It is parsed to a long and shown as
            // year-month-day in the device's default time zone, so the key must be present and
            // numeric for parseLong to succeed.
            tvCreateDate.setText(sdf.format(new Date(Long.parseLong(listMap.getString("crateTime")))));

            tvDesc.setText(listMap.getString("checkDesc"));
            // The amount is shown as sent with a unit suffix appended, so "12.5" appears as
            // "12.5（万元）".
            tvAmount.setText(listMap.getString("declareAmount") + "（万元）");
            tvInfoAddress.setText(listMap.getString("dataUrl"));
            tvProjectType.setText(listMap.getString("projectDeclareName"));
            tvArea.setText(listMap.getString("areaName"));
            tvEntName.setText(listMap.getString("entName"));
            tvEntCode.setText(listMap.getString("entCode"));
            tvEntLinkName.setText(listMap.getString("entContact"));
            tvEntLinkPhone.setText(listMap.getString("contactMobile"));
            tvEntLinkAddress.setText(listMap.getString("address"));
        });
    }
}
