/*
 * Lists key projects with title search, pull-to-refresh and load-more, 50 records per page.
 * resultList is shared with the adapter and collects records across pages, page and keyword decide
 * the next request, and showError moves page back one step after a failure. Each success attaches
 * the item click listener again: it marks the item read in DBManager, greys its title, and opens
 * ChainProjectInfoActivity with the item's id.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.Color;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.MajorProjectAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.mvp.queryAllMajorProject.QueryAllMajorProjectPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllMajorProject.QueryAllMajorProjectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 重点项目列表：标题检索、下拉刷新、上拉加载（每页 50 条），点击进入项目详情。
 */
public class MajorProjectActivity extends BaseActivity implements QueryAllMajorProjectView {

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

    /**
     * Built on resultList, so clearing or appending to that list changes what the adapter shows.
     */
    MajorProjectAdapter majorProjectAdapter;
    QueryAllMajorProjectPresenter queryAllMajorProjectPresenter;
    /**
     * 页码从 1 开始；检索和刷新时回到 1，加载更多前加 1。
     */
    int page = 1;
    /**
     * 上次检索或刷新时的检索词，供加载更多使用。
     */
    private String keyword = "";
    /**
     * Records from every page loaded since the last search or refresh, in the order they arrived.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_major_project;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "重点项目");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        tvNull.setText("暂无数据");
        tvNull.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        majorProjectAdapter = new MajorProjectAdapter(this, resultList);
        recyclerView.setAdapter(majorProjectAdapter);

        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    resultList.clear();
                    // The adapter is notified right away, so the list empties while the search
                    // request is still running.
                    majorProjectAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    queryAllMajorProjectPresenter.queryAllMajorProject(etSearch.getText().toString(), "" + page, "50");
                    return true;
                }
                return false;
            }
        });

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh runs 500 ms after the pull, clearing the list and reloading page 1
                // with the current box text.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        majorProjectAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllMajorProjectPresenter.queryAllMajorProject(etSearch.getText().toString(), "" + page, "50");
                    }
                }, 500);
            }
        });

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The saved keyword is used, so after a search for "road" a later
                        // load-more asks for page 2 of "road" even if the box has changed.
                        page++;
                        queryAllMajorProjectPresenter.queryAllMajorProject(keyword, "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllMajorProjectPresenter = new QueryAllMajorProjectPresenter();
        queryAllMajorProjectPresenter.attachView(this);
        // The first load uses an empty keyword, page 1 and size 50.
        queryAllMajorProjectPresenter.queryAllMajorProject("", "1", "50");
    }

    @Override
    public void queryAllMajorProjectSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Records are appended, so pages of 50 and 12 give 62 rows; setNewData receives the
            // same list instance.
            resultList.addAll(result);
            majorProjectAdapter.setNewData(resultList);
            // 无数据
            tvNull.setVisibility(resultList.size() == 0 ? View.VISIBLE : View.GONE);

            // Set again on every reply, each time replacing the earlier listener, and it reads the
            // tapped record from resultList by its position.
            majorProjectAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> item = resultList.get(position);
                String id = item.getString("id");
                String type = item.getString("type");

                // 已读条目标题置灰
                if (!DBManager.getInstance(MajorProjectActivity.this).queryIsExist(id, type)) {
                    TextView tvItemTitle = view.findViewById(R.id.adapter_major_project_item_tv_title);
                    tvItemTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(MajorProjectActivity.this).add(id, type);
                }

                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Only the id is passed, so the detail page must load the rest itself.
                forward(ChainProjectInfoActivity.class, bundle);
            });

            refreshLayout.finishLoadMore();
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
            // A failed load-more sets page back, so 3 returns to 2; a failure while page is 1
            // leaves it at 1.
            if (page > 1) {
                page--;
            }
            // Both indicators are finished because the failed request may have come from either
            // gesture.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
