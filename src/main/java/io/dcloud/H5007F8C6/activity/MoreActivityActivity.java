/*
 * Shows a searchable list of product sales that loads page by page through
 * QueryAllProductSalesPresenter. initData creates and attaches the presenter, then requests page 1
 * with an empty query. A keyboard search or a pull-to-refresh clears the list, resets page to 1
 * and stores the search text in keyword; load-more raises page and repeats the query with keyword.
 * Each successful result is appended on the UI thread and ends both spinners, while an error
 * undoes the page increase. Tapping an item records its id and type in DBManager the first time,
 * recolors its title and opens ActivityInfoActivity with its id.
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
import io.dcloud.H5007F8C6.adapter.MoreActivityAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.mvp.queryAllProductSales.QueryAllProductSalesPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllProductSales.QueryAllProductSalesView;

import java.util.ArrayList;
import java.util.List;

public class MoreActivityActivity extends BaseActivity implements QueryAllProductSalesView {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The page number starts at 1 and is sent as a string. Load-more raises it before the request,
     * and showError lowers it again when it is above 1, so a failed page is requested again on the
     * next load-more.
     */
    int page = 1;//页面
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    MoreActivityAdapter moreActivityAdapter;
    QueryAllProductSalesPresenter queryAllProductSalesPresenter;
    /**
     * This list is handed to the adapter when the adapter is built. Search and refresh clear it in
     * place and each success appends to it, so the adapter keeps seeing this same list.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_work_dynamic;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "惠企活动");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        moreActivityAdapter = new MoreActivityAdapter(MoreActivityActivity.this, resultList);
        recyclerView.setAdapter(moreActivityAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query. For any other action the
                // listener returns false, so the EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Page, list and adapter are reset before the request is sent, so results from
                    // the previous query do not mix with the new ones.
                    page = 1;
                    resultList.clear();
                    moreActivityAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    // The page size is fixed at 50 in every call and is passed as a string, like
                    // the page number.
                    queryAllProductSalesPresenter.queryAllProductSales(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request is delayed by 500 ms, and the list is cleared only when the delayed
                // task runs, not at the moment the refresh starts.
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
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is raised before the call. The first load-more after a refresh
                        // therefore asks for page 2, using the stored keyword rather than the
                        // current text in the search box.
                        page++;
                        queryAllProductSalesPresenter.queryAllProductSales(keyword, page + "", "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllProductSalesPresenter = new QueryAllProductSalesPresenter();
        queryAllProductSalesPresenter.attachView(this);
        // The first load asks for page 1 with size 50 and an empty query, which matches the empty
        // string keyword already holds.
        queryAllProductSalesPresenter.queryAllProductSales("", "1", "50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryAllProductSalesSuccess(final List<ExtendMap<String, Object>> result) {
        // List and adapter changes are posted to the UI thread, because the views must only be
        // touched there.
        MoreActivityActivity.this.runOnUiThread(() -> {
            resultList.addAll(result);
            // The same resultList is passed on every success, so after addAll the adapter redraws
            // the grown list.
            moreActivityAdapter.setNewData(resultList);
            // position indexes resultList directly; the adapter's data and this field are the same
            // list. The listener is set again on every success.
            moreActivityAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (resultList == null || resultList.size() == 0) {
                    return;
                }
                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");
                // An item is recorded by its id and type pair only on the first tap. Later taps
                // skip both the insert and the color change.
                if (!DBManager.getInstance(this).queryIsExist(tId, tType)) {
                    TextView textView = view.findViewById(R.id.adapter_home_activity_item_tv_title);
                    textView.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(this).add(tId, tType);
                }
                ExtendMap<String, Object> extendMap = resultList.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                forward(ActivityInfoActivity.class, bundle);
            });

            // Both finish calls run on every success, because this same callback handles the first
            // load, refreshes and load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void showError(String errorMsg) {
        MoreActivityActivity.this.runOnUiThread(() -> {
            // This undoes the increase made by load-more. The page > 1 check keeps page at 1 when
            // a request for the first page fails.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
