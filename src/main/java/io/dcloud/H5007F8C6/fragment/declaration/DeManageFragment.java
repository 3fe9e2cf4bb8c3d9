/*
 * Lists regulations from a paged query presenter, fifty rows per page, with keyboard search,
 * pull-to-refresh and load-more. initView wires the list and the three triggers; initData attaches
 * the presenter and asks for page 1 with an empty search. Search and refresh clear the list, reset
 * page to 1 and store the typed text in keyword, while load-more raises page and reuses keyword.
 * Success appends the returned rows and installs an item click that records the item in the local
 * database before opening the detail activity; failure steps the page counter back.
 */
package io.dcloud.H5007F8C6.fragment.declaration;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.DeManageInfoActivity;
import io.dcloud.H5007F8C6.adapter.DeManageAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllRegulation.QueryAllRegulationPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllRegulation.QueryAllRegulationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报管理Fragment
 */
public class DeManageFragment extends BaseFragment implements QueryAllRegulationView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * 1-based page of the most recent request; showError steps it back after a failed load-more so
     * the next attempt asks for the same page again.
     */
    int page=1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * The adapter is given this same list instance, so clearing or appending here changes what it
     * shows once notified.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    DeManageAdapter deManageAdapter;
    QueryAllRegulationPresenter queryAllRegulationPresenter;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_manage;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deManageAdapter = new DeManageAdapter(getActivity(), resultList);
        recyclerView.setAdapter(deManageAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                   /* 隐藏软键盘*/
                    hideKeyboard(etSearch);
                    page=1;
                    // Clearing and notifying before the request empties the screen at once, so the
                    // new results don't append to the old ones.
                    resultList.clear();
                    deManageAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    // page is 1 here, so the request asks for page "1" with size "50".
                    queryAllRegulationPresenter.queryAllRegulation(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms later on the refresh layout's view; it empties the list,
                // restarts paging at 1 and takes the current box text as the keyword.
                refreshLayout.getLayout().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        deManageAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllRegulationPresenter.queryAllRegulation(etSearch.getText().toString(), page + "", "50");
                    }
                }), 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        // After a search for "abc", the first load-more sends ("abc", "2", "50")
                        // even if the box was edited since, because it uses keyword rather than
                        // the box text.
                        page = page + 1;
                        queryAllRegulationPresenter.queryAllRegulation(keyword, page + "", "50");

                    }

                }), 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The listeners set in initView call this presenter; onCreateView runs initData straight
        // after initView, so it is assigned before the view is returned.
        queryAllRegulationPresenter = new QueryAllRegulationPresenter();
        queryAllRegulationPresenter.attachView(this);
        page = 1;
        resultList.clear();
        // The first load asks for page 1 with an empty search, matching the reset page and the
        // initial keyword.
        queryAllRegulationPresenter.queryAllRegulation("", "1", "50");

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        final Activity activity = getActivity();
        // A response that arrives after the fragment is detached has no effect.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Only load-more raises page above 1, so a failed load-more is undone: a failure on
            // page 3 leaves page at 2 and the next load-more asks for 3 again; a failed first page
            // stays at 1.
            if (page > 1) {
                page--;
            }
            // Both finish calls run, so whichever of refresh or load-more is in progress stops its
            // indicator.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllRegulationSuccess(List<ExtendMap<String, Object>> result) {
        // The presenter callback may come off the main thread, so list and adapter changes are
        // posted to the UI thread. Responses arriving after the activity is detached are dropped.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
                // Rows are appended, not replaced: search and refresh emptied the list beforehand,
                // so page 1 fills an empty list and later pages extend it.
                resultList.addAll(result);
                deManageAdapter.setNewData(resultList);
            // The click listener is replaced on every successful load; it reads resultList at
            // click time, so position indexes the current contents.
            deManageAdapter.setOnItemClickListener((adapter, view, position) -> {
                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");
                // An id and type pair is stored at most once: only an item not yet in the database
                // gets its title recolored and an entry added.
                if (DBManager.getInstance(getActivity()).queryIsExist(tId, tType) != true) {
                    TextView tvTitle = view.findViewById(R.id.adapter_de_manage_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(getActivity()).add(tId, tType);
                }
                // The detail activity receives only the item's id, under the key "id".
                ExtendMap<String, Object> extendMap = resultList.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                forward(DeManageInfoActivity.class,bundle);
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            });
    }
}
