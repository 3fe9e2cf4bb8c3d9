/*
 * Loads the current enterprise's project reports, lists them, and shows the review description
 * when a report in certain states is tapped. initData reads the enterprise code from ConfigData
 * and asks QueryAllProjectReportPresenter for the reports. On the UI thread,
 * queryAllProjectReportSuccess toggles the empty text, appends the results to the list shared with
 * the adapter and installs the tap handler. Refresh and load-more are disabled, and after a
 * non-empty load the layout is told to finish both.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.MyProjectReportAdapter;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.queryAllProjectReport.QueryAllProjectReportPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllProjectReport.QueryAllProjectReportView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class MyProjectReportActivity extends BaseActivity implements QueryAllProjectReportView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvNull)
    TextView tvNull;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    MyProjectReportAdapter myProjectReportAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter at construction; results are appended to it.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_project_report;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "我的项目申报列表");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //修改颜色
                .statusBarDarkFont(true)   //状态栏字体深色（默认为浅色）
                .init();
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myProjectReportAdapter = new MyProjectReportAdapter(this, resultList);
        //设置Adapter
        recyclerView.setAdapter(myProjectReportAdapter);

        // Swipe refresh and load-more are both off, so no gesture on this screen triggers a
        // reload.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        T_User currentUser = ConfigData.getCurrentUser();
        String entCode = currentUser.getEntCode();
        // After being attached to this activity, the presenter is held only in this local
        // variable.
        QueryAllProjectReportPresenter queryAllProjectReportPresenter = new QueryAllProjectReportPresenter();
        queryAllProjectReportPresenter.attachView(this);
        queryAllProjectReportPresenter.queryAllProjectReport(entCode);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void queryAllProjectReportSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A null or empty result shows tvNull and returns before the finish calls at the end.
            if (result == null || result.size() == 0) {
                tvNull.setVisibility(View.VISIBLE);
                return;
            }
            tvNull.setVisibility(View.GONE);

            // Results are appended, so a second success adds to the entries already shown.
            resultList.addAll(result);
            myProjectReportAdapter.setNewData(resultList);

            myProjectReportAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The status string is first mapped to a number: "0" to "4" give 0 to 4, and any
                // other string gives -1.
                String status = resultList.get(position).getString("status");
                int status_case;
                switch (status) {
                    case "0":
                        status_case = 0;
                        break;
                    case "1":
                        status_case = 1;
                        break;
                    case "2":
                        status_case = 2;
                        break;
                    case "3":
                        status_case = 3;
                        break;
                    case "4":
                        status_case = 4;
                        break;
                    default:
                        status_case = -1;
                        break;
                }
                // Only statuses 2 and 3 react to a tap, opening a cancelable dialog with that
                // report's checkDesc. For example, status "3" maps to 3 and shows the dialog,
                // while "1" or an unknown value such as "9" does nothing.
                switch (status_case) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                    case 3:
                        AlertDialog dialog = new AlertDialog.Builder(MyProjectReportActivity.this).create();
                        dialog.setCancelable(true);
                        dialog.setTitle("审核描述");
                        dialog.setMessage(resultList.get(position).getString("checkDesc"));
                        dialog.show();
                        break;
                    case 4:
                        break;
                }
            });

            // Ends any running load-more or refresh animation once the list has been filled.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
