/*
 * Shows a searchable, paged list of product-sales entries and opens an entry when it is tapped.
 * Search, pull-to-refresh and load-more all call QueryAllProductSalesPresenter with the shared
 * page counter and a page size of 50. Results come back through queryAllProductSalesSuccess or
 * showError, which both run their view work on the UI thread. The fields page, keyword and
 * resultList are the shared state: search and refresh clear the list and reset page to 1,
 * load-more advances page, a success appends rows and a failure steps the page back. The listeners
 * set up in initView call the presenter that initData creates, so initData must have run before
 * they fire.
 */
package io.dcloud.H5007F8C6.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.adapter.MoreActivityAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllProductSales.QueryAllProductSalesPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllProductSales.QueryAllProductSalesView;
import io.dcloud.H5007F8C6.wxapi.WXTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 会期
 */
public class HuiQIFragment extends BaseFragment implements QueryAllProductSalesView {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Wraps resultList itself, so the rows change by clearing or appending to that list and then
     * notifying the adapter.
     */
    MoreActivityAdapter moreActivityAdapter;

    QueryAllProductSalesPresenter queryAllProductSalesPresenter;
    /**
     * 1-based page number of the latest request; search and refresh reset it and load-more
     * increments it.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * Holds the rows of every page loaded since the last search or refresh; the adapter and the
     * item click handler both read it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_hui_q_i;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        moreActivityAdapter = new MoreActivityAdapter(getActivity(), resultList);
        recyclerView.setAdapter(moreActivityAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action code 3 starts a search; any other action returns false so the
                // default handling goes on.
                if (actionId == 3) {
                    hideKeyboard(etSearch);
                    // Paging is reset and the list emptied before the request, so the first page
                    // of the new search replaces the old rows instead of being appended to them.
                    page = 1;
                    resultList.clear();
                    moreActivityAdapter.notifyDataSetChanged();
                    // Stored so that later load-more requests keep paging through this search,
                    // even if the box is edited afterwards.
                    keyword = etSearch.getText().toString();
                    queryAllProductSalesPresenter.queryAllProductSales(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request runs 500 ms later, and the refresh indicator keeps spinning until a
                // callback calls finishRefresh.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        moreActivityAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllProductSalesPresenter.queryAllProductSales(etSearch.getText().toString(), page + "", "50");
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
                        // The page advances before the request and is rolled back in showError if
                        // the request fails.
                        page++;
                        // Uses the stored keyword, not the box's current text, so a page 3 request
                        // continues the same search as pages 1 and 2.
                        queryAllProductSalesPresenter.queryAllProductSales(keyword, page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Creates and attaches the presenter that every listener in initView calls.
        queryAllProductSalesPresenter = new QueryAllProductSalesPresenter();

        queryAllProductSalesPresenter.attachView(this);

        // The first load asks for 50 rows with an empty keyword, the same size that search, refresh
        // and load-more ask for.
        queryAllProductSalesPresenter.queryAllProductSales("", "1", "50");
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        // A null activity means the fragment is detached; the result is dropped because there is
        // no UI to update.
        if (activity == null) {
            return;
        }
        // Presenter callbacks may arrive off the main thread, so all view work is posted to the UI
        // thread.
        activity.runOnUiThread(() -> {
            showToast(errorMsg);
            // Undoes the load-more increment, and page never drops below 1. For example, a failed
            // page 2 request returns page to 1, so the next load-more asks for page 2 again.
            if (page > 1) {
                page--;
            }
            // Both indicators are stopped because the request may have come from either a refresh
            // or a load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Appends instead of replacing: search and refresh cleared the list beforehand, so
            // page 1 starts empty and each later page adds to it.
            resultList.addAll(result);
            // Passes the same list the adapter already holds, which makes it redraw all rows.
            moreActivityAdapter.setNewData(resultList);

            // The listener is set again after each successful load; it reads resultList at click
            // time, so it sees the current rows.
            moreActivityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (resultList == null || resultList.size() == 0) {
                        return;
                    }

                    final String tId = resultList.get(position).getString("id");
                    final String tType = resultList.get(position).getString("type");


                    //添加 浏览记录  true 已存在  false 不存在
                    boolean b = DBManager.getInstance(getActivity()).queryIsExist(tId, tType);

                    // On the first visit to an entry its title is greyed and the id and type pair
                    // is recorded, so later visits skip both steps.
                    if (!b) {
                        TextView tvTitle = view.findViewById(R.id.adapter_home_activity_item_tv_title);
                        tvTitle.setTextColor(Color.parseColor("#737373"));

                        DBManager.getInstance(getActivity()).add(tId, tType);
                    }

                    ExtendMap extendMap = resultList.get(position);
                    String tempId = extendMap.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // Opens the entry through WXTools, passing its id and the fixed argument "18".
                    WXTools.gotoWxChar(getActivity(), tempId, "18");

                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
