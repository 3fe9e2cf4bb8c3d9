/*
 * Lists work-news items in pages of 50 through QueryAllWorkNewsPresenter, with keyword search,
 * pull-to-refresh and load-more. Every user action first updates the shared page, keyword and
 * resultList fields and then queries. The presenter replies through queryAllWorkNewsSuccess, which
 * appends rows, or through showError, which undoes a load-more page step; both stop the refresh
 * layout's indicators. Tapping a row greys its title once, when its id and type are first stored
 * through DBManager, and forwards the row's id to WorkDynamicInfoActivity.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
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
import io.dcloud.H5007F8C6.adapter.MoreDynamicAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllWorkNews.QueryAllWorkNewsView;

import java.util.ArrayList;
import java.util.List;

public class MoreWorkDynamicActivity extends BaseActivity implements QueryAllWorkNewsView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MoreDynamicAdapter moreDynamicAdapter;
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter;
    /**
     * Current 1-based page, sent as a string. It is set to 1 by search and refresh, raised by
     * load-more, and lowered by showError when a request beyond page 1 fails.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * Rows shown by moreDynamicAdapter. Successes append to this list, so a new search or refresh
     * must clear it first.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_work_dynamic;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "工作动态");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list; data comes later from queryAllWorkNewsSuccess.
        moreDynamicAdapter = new MoreDynamicAdapter(this, resultList);
        recyclerView.setAdapter(moreDynamicAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the keyboard search action; any other action returns false and is
                // left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is emptied and redrawn before querying, so results for the previous
                    // keyword are not shown while page 1 of the new search loads.
                    resultList.clear();
                    moreDynamicAdapter.notifyDataSetChanged();
                    // Kept for load-more, which pages this saved text rather than whatever the
                    // field holds now. Example: after searching "x" and then typing "xy" without
                    // searching, the next load-more still asks for page 2 of "x".
                    keyword = etSearch.getText().toString();
                    queryAllWorkNewsPresenter.queryAllWorkNews(etSearch.getText().toString(), "" + page, "50");
                    return true;
                }
                return false;
            }
        });


        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The query runs 500 ms later. The refresh spinner stops when the success or error
                // callback calls finishRefresh.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh repeats the search reset and takes the keyword from the field as
                        // it is now, so text typed without pressing search takes effect on
                        // refresh.
                        resultList.clear();
                        moreDynamicAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllWorkNewsPresenter.queryAllWorkNews(etSearch.getText().toString(), "" + page, "50");
                    }
                }, 500);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before querying; a failure makes showError step it back so the
                        // same page is retried on the next load-more.
                        page++;
                        queryAllWorkNewsPresenter.queryAllWorkNews(keyword, "" + page, "50");
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        // Initial query with no keyword, page 1 and 50 rows, matching the starting values of page
        // and keyword.
        queryAllWorkNewsPresenter.queryAllWorkNews("", "1", "50");
    }

    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // List, adapter and refresh layout changes are made on the UI thread.
        runOnUiThread(() -> {
            resultList.addAll(result);
            moreDynamicAdapter.setNewData(resultList);

            // Positions are looked up in resultList when the click happens, so they cover every
            // page appended so far.
            moreDynamicAdapter.setOnItemClickListener((adapter, view, position) -> {

                // A click can arrive after search or refresh has just emptied the list; in that
                // case nothing is done.
                if (resultList == null || resultList.size() == 0) {
                    return;
                }

                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");

                // First tap on an id and type pair stores it and sets the title to #737373; rows
                // already stored keep their current look.
                if (!DBManager.getInstance(MoreWorkDynamicActivity.this).queryIsExist(tId, tType)) {
                    TextView tvTitle = view.findViewById(R.id.adapter_home_dynamic_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(MoreWorkDynamicActivity.this).add(tId, tType);
                }

                ExtendMap<String, Object> item = resultList.get(position);
                String id = item.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Only the row's id is put in the bundle for the detail screen.
                forward(WorkDynamicInfoActivity.class, bundle);
            });

            // One success handler serves search, refresh and load-more, so both indicators are
            // finished.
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
            // Undo the load-more step. Example: page 4 fails, page becomes 3, and the next
            // load-more requests page 4 again. Page 1 stays at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

}
