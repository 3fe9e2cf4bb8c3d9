/*
 * Shows a searchable, paged list of notice items fetched through QueryAllNoticeFilePresenter, 50
 * rows per request. Search, pull-to-refresh and load-more each set the shared page, keyword and
 * resultList fields before asking the presenter for data. The presenter answers through
 * queryAllNoticeFileSuccess, which appends rows and stops the refresh indicators, or through
 * showError, which rolls back the page and also stops them. Tapping a row greys its title the
 * first time its id and type are stored through DBManager, then opens NotificationInfoActivity
 * with that row's id.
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
import io.dcloud.H5007F8C6.adapter.MoreNotificationAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.mvp.queryAllNoticeFile.QueryAllNoticeFilePresenter;
import io.dcloud.H5007F8C6.mvp.queryAllNoticeFile.QueryAllNoticeFileView;

import java.util.ArrayList;
import java.util.List;

public class MoreNotificationActivity extends BaseActivity implements QueryAllNoticeFileView {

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
    MoreNotificationAdapter moreNotificationAdapter;
    QueryAllNoticeFilePresenter queryAllNoticeFilePresenter;
    /**
     * 1-based page number, sent as a string with each query. Search and refresh reset it to 1,
     * load-more raises it, and showError lowers it again after a failed request past the first
     * page.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * Backing rows for the list. Each success callback appends to this list, so search and refresh
     * clear it first in order to replace the results rather than extend them.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_notification;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "通知公告");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Built while resultList is still empty; rows arrive later through
        // queryAllNoticeFileSuccess.
        moreNotificationAdapter = new MoreNotificationAdapter(this, resultList);
        recyclerView.setAdapter(moreNotificationAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled here. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Old rows are cleared and the adapter notified before the request goes out,
                    // so the list stays empty while page 1 loads instead of showing stale results
                    // under the new keyword.
                    resultList.clear();
                    moreNotificationAdapter.notifyDataSetChanged();
                    // Saved so that later load-more requests keep paging the searched text even if
                    // the field is edited afterwards without pressing search. Example: search "a",
                    // then type "ab" and scroll to the end; page 2 is still requested for "a".
                    keyword = etSearch.getText().toString();
                    queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(), "" + page, "50");
                    return true;
                }
                return false;
            }
        });


        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request runs 500 ms later on the layout's handler. The refresh indicator
                // keeps spinning until the success or error callback calls finishRefresh.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same reset as a search: rows are cleared, the page goes back to 1 and
                        // the keyword is taken from the current field text, so a refresh also
                        // applies any unsearched edit.
                        resultList.clear();
                        moreNotificationAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllNoticeFilePresenter.queryAllNoticeFile(etSearch.getText().toString(), "" + page, "50");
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
                        // The page is raised before the request. If the request fails, showError
                        // lowers it again, so the next load-more asks for the same page. The saved
                        // keyword is used here, not the field text.
                        page++;
                        queryAllNoticeFilePresenter.queryAllNoticeFile(keyword, "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllNoticeFilePresenter = new QueryAllNoticeFilePresenter();
        queryAllNoticeFilePresenter.attachView(this);
        // First load uses an empty keyword, page 1 and 50 rows, which matches the initial values
        // of page and keyword.
        queryAllNoticeFilePresenter.queryAllNoticeFile("", "1", "50");

    }

    @Override
    public void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> result) {
        // The adapter, list and refresh layout are all touched here, so the work is run on the UI
        // thread.
        runOnUiThread(() -> {
            resultList.addAll(result);
            moreNotificationAdapter.setNewData(resultList);

            // The listener reads resultList when the click happens, so a position indexes into all
            // the rows loaded so far, across every page.
            moreNotificationAdapter.setOnItemClickListener((adapter, view, position) -> {

                // Guards against a click that arrives after a search or refresh has cleared the
                // list.
                if (resultList == null || resultList.size() == 0) {
                    return;
                }

                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");

                // Each id and type pair is stored once. A row already in the database is left as
                // it is; a new one has its title set to #737373 and is then added.
                if (!DBManager.getInstance(MoreNotificationActivity.this).queryIsExist(tId, tType)) {
                    TextView tvTitle = view.findViewById(R.id.adapter_home_notification_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(MoreNotificationActivity.this).add(tId, tType);
                }

                ExtendMap<String, Object> item = resultList.get(position);
                String id = item.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Only the id is passed on; the detail screen receives nothing else from the row.
                forward(NotificationInfoActivity.class, bundle);
            });

            // Both indicators are finished because this one callback serves search, refresh and
            // load-more alike.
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
            // Rolls back the increment made by load-more. Example: loading page 3 fails, so page
            // drops to 2 and the next load-more asks for page 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

}
