/*
 * Lists departments from OrgListPresenter, filtered by the search box text, in one unpaged
 * response. Tapping a department opens the report detail screen with its id passed as orgId.
 * Searching and pulling to refresh both clear the list and ask again with the current text.
 * orgListSuccess appends the reply, updates the empty-data text and ends the refresh. initData
 * must attach the presenter before either gesture, since both call it directly.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.GongXinStatementAdapter;
import io.dcloud.H5007F8C6.mvp.orgList.OrgListPresenter;
import io.dcloud.H5007F8C6.mvp.orgList.OrgListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工信报表：职能部门列表（按名称检索，不分页），点击查看该部门的报表详情。
 */
public class GongXinStatementActivity extends BaseActivity implements OrgListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNull)
    TextView tvNull;

    GongXinStatementAdapter gongXinStatementAdapter;
    OrgListPresenter orgListPresenter;
    /**
     * The adapter is built over this list, so clearing it before a request and appending in
     * orgListSuccess is what replaces the rows shown.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gong_xin_statement;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "工信报表");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        tvNull.setText("暂无数据");
        tvNull.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        gongXinStatementAdapter = new GongXinStatementAdapter(this, resultList);
        recyclerView.setAdapter(gongXinStatementAdapter);

        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Clearing before the request means a failed search leaves the list empty,
                    // with only the error toast shown.
                    resultList.clear();
                    gongXinStatementAdapter.notifyDataSetChanged();
                    orgListPresenter.orgList(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // 部门列表一次返回全部，只有刷新没有加载更多
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms, then uses the box's current text whether or not it was submitted
                // as a search.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        gongXinStatementAdapter.notifyDataSetChanged();
                        orgListPresenter.orgList(etSearch.getText().toString());
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orgListPresenter = new OrgListPresenter();
        orgListPresenter.attachView(this);
        // Initial load with an empty keyword.
        orgListPresenter.orgList("");
    }

    @Override
    public void orgListSuccess(List<ExtendMap<String, Object>> companies) {
        runOnUiThread(() -> {
            resultList.addAll(companies);
            gongXinStatementAdapter.setNewData(resultList);
            // 无数据
            tvNull.setVisibility(resultList.size() == 0 ? View.VISIBLE : View.GONE);

            // Set again on each response. The id is read from resultList at tap time under the key
            // "id" and passed on as orgId.
            gongXinStatementAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("orgId", resultList.get(position).getString("id"));
                forward(GongXinStatementInfoActivity.class, bundle);
            });

            // Only the refresh needs ending, since load-more is disabled.
            refreshLayout.finishRefresh();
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
        runOnUiThread(() -> {
            showToast(errorMsg);
            // The refresh animation is ended on error too; otherwise the spinner would keep
            // running.
            refreshLayout.finishRefresh();
        });
    }
}
