/*
 * Shows a grid of records fetched through FindListPresenter, always with the fixed arguments "1"
 * and "100". The presenter is created in initData and its list is requested there, on
 * pull-to-refresh, and in onRestart, so returning from another screen reloads the grid. Each
 * response replaces the shared list and installs a fresh adapter. Tapping an item opens the detail
 * screen with that item's id, and the add button opens the entry screen.
 */
package io.dcloud.H5007F8C6.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.MonitoringDateAdapter2;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.findList.FindListPresenter;
import io.dcloud.H5007F8C6.mvp.findList.FindListView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class BaiHuLianDianActivity extends BaseActivity implements FindListView {

    FindListPresenter findListPresenter;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list backs the adapter and the click handler, so each item's grid position matches
     * its index here.
     */
    private List<ExtendMap<String, Object>> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bai_hu_lian_dian;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)   //状态栏字体为亮色
                .init();

        // The tapped position indexes straight into list, which works because a new adapter is
        // built over this list every time its contents change.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            //点击列表项，跳转到详情页面
            Bundle mBundle = new Bundle();
            mBundle.putString("id", list.get(position).getString("id"));
            forward(BaiHuiLianDianInfoActivity.class, mBundle);
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After a short 300 ms delay the list is requested again with the same arguments;
                // the refresh spinner stops when the request succeeds or fails.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findListPresenter.findList("1", "100");
                    }
                }, 300);
            }
        });
        // Load-more is turned off, so the empty load-more handler below is never triggered.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads after coming back from the detail or add screens; this assumes initData has
        // already created the presenter.
        findListPresenter.findList("1", "100");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findListPresenter = new FindListPresenter();
        findListPresenter.attachView(this);
        findListPresenter.findList("1", "100");
    }


    @Override
    public void findListSuccess(List<ExtendMap<String, Object>> map) {
        // The response is copied into the existing list rather than replacing the reference, so
        // the click handler keeps reading the current data.
        runOnUiThread(() -> {
            list.clear();
            list.addAll(map);
            // A new adapter replaces the old one on every load instead of notifying the old one of
            // changes.
            gridView.setAdapter(new MonitoringDateAdapter2(this, list));
            // Both refresh and load-more are finished so neither indicator stays visible,
            // whichever one started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    private void startNewAddMonitoring(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, NewAddMonitoringActivity.class);
        startActivityForResult(intent, 202);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @OnClick({R.id.ib_add_monitoring})
    public void addMonitoring(View v) {
        // The request code 202 is the same one used by startNewAddMonitoring; the grid is
        // refreshed afterward by onRestart.
        Intent intent = new Intent(this, AddBaiHuLianDianActivity.class);
        startActivityForResult(intent, 202);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // On any error the grid is emptied and both indicators are stopped, so stale items are not
        // left on screen.
        runOnUiThread(() -> {
            list.clear();
            gridView.setAdapter(new MonitoringDateAdapter2(this, list));
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            T_User user = ConfigData.getCurrentUser();
            if (TextUtils.isEmpty(user.getJwtToken())) {
            }
        });

    }

    @OnClick({R.id.view_toolbar_rl_back})
    public void onBack(View v) {
        finish();
    }
}
