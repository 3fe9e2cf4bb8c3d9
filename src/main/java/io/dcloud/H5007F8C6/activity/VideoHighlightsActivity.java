/*
 * Lists businesses with videos 50 at a time, filtered by the search box, and opens a tapped
 * entry's videoUrl in X5VideoActivity. Search and pull-to-refresh set page to 1, clear resultList
 * and save the keyword. Load-more raises page and reuses the saved keyword.
 * queryAllBusinessByVideoSuccess appends each page to resultList and ends both refresh indicators.
 * showError undoes the page step of a failed load-more. The adapter displays the same resultList
 * object that this class clears and fills.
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
import io.dcloud.H5007F8C6.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllBusinessByVideo.QueryAllBusinessByVideoView;
import io.dcloud.H5007F8C6.test.X5VideoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频集锦：企业视频列表（按企业名称检索，下拉刷新、上拉加载，每页 50 条），点击播放该企业的视频。
 */
public class VideoHighlightsActivity extends BaseActivity implements QueryAllBusinessByVideoView {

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

    ChainEnterpriseAdapter chainEnterpriseAdapter;
    QueryAllBusinessByVideoPresenter queryAllBusinessByVideoPresenter;
    /**
     * This is the 1-based number of the last requested page, sent to the presenter as a string.
     */
    int page = 1;
    /**
     * 上次检索或刷新时的检索词，供加载更多使用。
     */
    private String keyword = "";
    /**
     * The adapter receives this same list, so every clear is followed by notifyDataSetChanged to
     * keep the two in step.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_highlights;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "视频集锦");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        tvNull.setText("暂无数据");
        tvNull.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chainEnterpriseAdapter = new ChainEnterpriseAdapter(this, resultList);
        recyclerView.setAdapter(chainEnterpriseAdapter);

        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query; returning false for other actions leaves
                // them to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The old results are cleared before the request, because the success callback
                    // appends; otherwise page 1 of the new search would follow the old rows.
                    resultList.clear();
                    chainEnterpriseAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(etSearch.getText().toString(), "" + page, "50");
                    return true;
                }
                return false;
            }
        });

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms before resetting and requesting page 1 again with the current
                // search text.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainEnterpriseAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(etSearch.getText().toString(), "" + page, "50");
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
                        // The page is raised before the request. If the request fails, showError
                        // lowers it again, so a failed page 3 leaves page at 2 and the next
                        // load-more asks for 3 again.
                        page++;
                        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo(keyword, "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllBusinessByVideoPresenter = new QueryAllBusinessByVideoPresenter();
        queryAllBusinessByVideoPresenter.attachView(this);
        // The first load uses an empty keyword, matching the initial value of keyword, so a
        // load-more before any search also runs unfiltered.
        queryAllBusinessByVideoPresenter.queryAllBusinessByVideo("", "1", "50");
    }

    @Override
    public void queryAllBusinessByVideoSuccess(List<ExtendMap<String, Object>> list) {
        // The presenter may call back off the main thread, so list and view changes are posted to
        // the UI thread.
        runOnUiThread(() -> {
            resultList.addAll(list);
            // The list passed here is the same object the adapter already holds, now with the new
            // page appended.
            chainEnterpriseAdapter.setNewData(resultList);
            // 无数据
            tvNull.setVisibility(resultList.size() == 0 ? View.VISIBLE : View.GONE);

            // The listener is set again on every success; position indexes resultList, which holds
            // the same rows the adapter shows.
            chainEnterpriseAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("videoUrl", resultList.get(position).getString("videoUrl"));
                forward(X5VideoActivity.class, bundle);
            });

            // Both indicators are finished, because the callback cannot tell whether a refresh or
            // a load-more started the request.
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
            // The page>1 check keeps page at least 1, so a failed first page stays at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
