/*
 * Shows a searchable, paged list of enterprises in a RecyclerView, fetched 50 at a time through
 * QueryAllCorporateNewsPresenter with the industry filter and third filter left empty. A search, a
 * pull-to-refresh or the first load asks for page 1. A search or a refresh first clears the shared
 * resultList and stores the query text in keyword, and load-more raises page and reuses that
 * stored keyword. Each success appends the rows to resultList, shows the empty hint if nothing is
 * there, re-binds item taps and ends both refresh animations. An error reverts a load-more page
 * increment and also ends the animations.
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ChainEnterpriseAdapter;
import io.dcloud.H5007F8C6.mvp.queryAllCorporateNews.QueryAllCorporateNewsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllCorporateNews.QueryAllCorporateNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：企业风采 / 企业名录. All enterprises (no industry filter), searched by name, 50 per
 * page; a tap opens the enterprise's custom page or its profile, as the chain enterprise list does.
 */
public class EnterprisaeListActivity extends BaseActivity implements QueryAllCorporateNewsView {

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
    TextView tvNull;    //暂无数据

    /**
     * Built in initView over resultList, so clearing that list and calling notifyDataSetChanged
     * empties the screen at once.
     */
    ChainEnterpriseAdapter chainEnterpriseAdapter;
    /**
     * Created in initData. The search, refresh and load-more listeners all call it.
     */
    QueryAllCorporateNewsPresenter queryAllCorporateNewsPresenter;
    /**
     * The page is 1-based. It goes back to 1 on search or refresh and is incremented before each
     * load-more request.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * Shared with the adapter; cleared before each page-1 request and only grows in
     * queryAllCorporateNewsSuccess.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprisae_list;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "企业风采");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The empty hint starts hidden. queryAllCorporateNewsSuccess shows it once resultList
        // stays empty.
        tvNull.setText("暂无数据");
        tvNull.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chainEnterpriseAdapter = new ChainEnterpriseAdapter(this, resultList);
        recyclerView.setAdapter(chainEnterpriseAdapter);

        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is cleared before the request because success appends rather than
                    // replaces, so stale rows would otherwise stay above page 1.
                    resultList.clear();
                    chainEnterpriseAdapter.notifyDataSetChanged();
                    // An empty industry id and an empty third filter list every enterprise.
                    keyword = etSearch.getText().toString();
                    queryAllCorporateNewsPresenter.queryAllCorporateNews("", etSearch.getText().toString(), "", "" + page, "50");
                    return true;
                }
                return false;
            }
        });

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is sent after a 500 ms delay. The list is cleared only when it runs,
                // not when the gesture starts.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainEnterpriseAdapter.notifyDataSetChanged();
                        page = 1;
                        // Updates keyword so that later load-more pages continue this refresh's
                        // query.
                        keyword = etSearch.getText().toString();
                        queryAllCorporateNewsPresenter.queryAllCorporateNews("", etSearch.getText().toString(), "", "" + page, "50");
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
                        // The page is raised before the request. If it fails, showError lowers it
                        // again, so the next load-more asks for the same page.
                        page++;
                        // Uses the stored keyword rather than the current text, so text typed but
                        // not yet searched does not change which list is being paged.
                        queryAllCorporateNewsPresenter.queryAllCorporateNews("", keyword, "", "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllCorporateNewsPresenter = new QueryAllCorporateNewsPresenter();
        queryAllCorporateNewsPresenter.attachView(this);
        // The first load asks for page 1 with an empty name, which matches page's initial value
        // and the empty keyword.
        queryAllCorporateNewsPresenter.queryAllCorporateNews("", "", "", "1", "50");
    }

    @Override
    public void queryAllCorporateNewsSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Appends the new page. Because setNewData receives the same list, the adapter shows
            // all rows loaded so far.
            resultList.addAll(result);
            chainEnterpriseAdapter.setNewData(resultList);
            // 无数据
            tvNull.setVisibility(resultList.size() == 0 ? View.VISIBLE : View.GONE);

            // The listener is set again on each success. position indexes resultList, which the
            // adapter also displays.
            chainEnterpriseAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> extendMap = resultList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("entId", extendMap.getString("entId"));
                bundle.putString("entName", extendMap.getString("entName"));
                // A null or "0" customStatus opens the profile page, any other value the custom
                // info page, as in ChainEnterpriseFragment.
                if (extendMap.getString("customStatus") != null && !extendMap.getString("customStatus").equals("0")) {
                    forward(CustomEnterpriseInfoActivity.class, bundle);
                } else {
                    forward(ChainEnterpriseInfoActivity.class, bundle);
                }
            });

            // Both finish calls are made because the same success can answer either a load-more or
            // a refresh.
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
            centerToast(errorMsg);
            // Undoes a load-more increment. For example, a failed page 3 sets page back to 2, so
            // the next load-more requests 3 again, while page 1 stays 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
