/*
 * Shows three paged lists on one screen (financial news, financial products and financing
 * projects), each with its own presenter, adapter, result list, page counter and stored keyword,
 * and only the list picked by onSwitch is visible. initData attaches the presenters and loads page
 * 1 of all three with an empty keyword. After that every request goes through query, which either
 * clears a list and restarts at page 1 or moves one page forward. The presenters report back
 * through the three success callbacks and showError, which append results, update the empty-data
 * text and end the refresh or load-more animation on the UI thread. query uses the presenter
 * fields directly, so initData must set them before any search, refresh or load-more gesture.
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
import io.dcloud.H5007F8C6.adapter.FinancialExpressAdapter;
import io.dcloud.H5007F8C6.adapter.FinancialProductsAdapter;
import io.dcloud.H5007F8C6.adapter.FinancingProjectAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.mvp.queryAllFinancialExpress.QueryAllFinancialExpressPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllFinancialExpress.QueryAllFinancialExpressView;
import io.dcloud.H5007F8C6.mvp.queryAllFinancialProducts.QueryAllFinancialProductsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllFinancialProducts.QueryAllFinancialProductsView;
import io.dcloud.H5007F8C6.mvp.queryAllFundingModel.QueryAllFundingModelPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllFundingModel.QueryAllFundingModelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 金融超市：头条（金融快讯）、产品（金融产品）、融资项目（投融资模式）三个列表，onSwitch 切换；
 * 检索、下拉刷新、上拉加载（每页 50 条）作用于当前列表。头条点击进入金融快讯详情。
 */
public class FinancialSupermarketActivity extends BaseActivity implements QueryAllFinancialExpressView, QueryAllFinancialProductsView, QueryAllFundingModelView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSwitch1)
    TextView tvSwitch1;
    @BindView(R.id.tvSwitch2)
    TextView tvSwitch2;
    @BindView(R.id.tvSwitch3)
    TextView tvSwitch3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @BindView(R.id.tvNull)
    TextView tvNull;

    /**
     * One presenter per list. Index 0, 1 and 2 in query, switchType and pages map to these three
     * in this order.
     */
    QueryAllFinancialExpressPresenter queryAllFinancialExpressPresenter;
    QueryAllFinancialProductsPresenter queryAllFinancialProductsPresenter;
    QueryAllFundingModelPresenter queryAllFundingModelPresenter;
    FinancialExpressAdapter financialExpressAdapter;
    FinancialProductsAdapter financialProductsAdapter;
    FinancingProjectAdapter financingProjectAdapter;
    /**
     * Each adapter is built over one of these lists and the success callbacks append to them, so a
     * list only shrinks when query clears it for a first-page request.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    List<ExtendMap<String, Object>> resultList2 = new ArrayList<>();
    List<ExtendMap<String, Object>> resultList3 = new ArrayList<>();
    /**
     * 每个列表各自的页码，从 1 开始。
     */
    int[] pages = {1, 1, 1};
    /**
     * 每个列表上次检索或刷新时的检索词，供加载更多使用。
     */
    String[] keywords = {"", "", ""};
    /**
     * 正在加载更多的列表，没有时为 -1；加载失败时它的页码退回。
     */
    int loadingMoreType = -1;
    /**
     * 0 头条，1 产品，2 融资项目。
     */
    int switchType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_supermarket;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "金融超市");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Hidden until a success callback or onSwitch calls showNull for the visible list.
        tvNull.setText("暂无数据");
        tvNull.setVisibility(View.GONE);
        tvSwitch1.setText("头条");
        tvSwitch2.setText("产品");
        tvSwitch3.setText("融资项目");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        financialExpressAdapter = new FinancialExpressAdapter(this, resultList);
        recyclerView.setAdapter(financialExpressAdapter);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        financialProductsAdapter = new FinancialProductsAdapter(this, resultList2);
        recyclerView2.setAdapter(financialProductsAdapter);
        // The product and project lists start hidden so the screen opens on the news list,
        // matching the initial switchType of 0.
        recyclerView2.setVisibility(View.GONE);

        recyclerView3.setLayoutManager(new LinearLayoutManager(this));
        financingProjectAdapter = new FinancingProjectAdapter(this, resultList3);
        recyclerView3.setAdapter(financingProjectAdapter);
        recyclerView3.setVisibility(View.GONE);

        // 搜索：三个列表按同一关键字重新查询
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // All three lists restart at page 1 with the new keyword, not just the visible
                    // one, so switching tabs afterwards shows results for the same search.
                    for (int i = 0; i < 3; i++) {
                        query(i, true);
                    }
                    return true;
                }
                return false;
            }
        });

        // 刷新当前列表
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The query runs 500 ms after the pull gesture, and the spinner keeps showing
                // until a success callback or showError calls finishRefresh.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // switchType is read when the delayed task runs, so a tab switch within
                        // the 500 ms changes which list is refreshed.
                        query(switchType, true);
                    }
                }, 500);
            }
        });

        // 当前列表加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // firstPage false reuses the stored keyword, so text typed into the box
                        // but not submitted does not affect the next page.
                        query(switchType, false);
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllFinancialExpressPresenter = new QueryAllFinancialExpressPresenter();
        queryAllFinancialExpressPresenter.attachView(this);
        queryAllFinancialProductsPresenter = new QueryAllFinancialProductsPresenter();
        queryAllFinancialProductsPresenter.attachView(this);
        queryAllFundingModelPresenter = new QueryAllFundingModelPresenter();
        queryAllFundingModelPresenter.attachView(this);

        // These first loads bypass query. That matches its state because pages start at 1 and
        // keywords at empty, and loadingMoreType stays -1, so an error here rolls back no page.
        queryAllFinancialExpressPresenter.queryAllFinancialExpress("", "1", "50");
        queryAllFinancialProductsPresenter.queryAllFinancialProducts("", "1", "50");
        queryAllFundingModelPresenter.queryAllFundingModel("", "1", "50");
    }

    /**
     * 查询第 type 个列表：firstPage 为 true 时清空并从第 1 页查，否则查下一页。
     */
    private void query(int type, boolean firstPage) {
        // A first-page request snapshots the search box into keywords[type], and later pages reuse
        // that snapshot. Example: searching "loan" and then loading more twice on list 1 sends
        // pageNo 1, 2 and 3, all with "loan", even if the box was edited in between.
        if (firstPage) {
            pages[type] = 1;
            keywords[type] = etSearch.getText().toString();
        } else {
            pages[type]++;
        }
        // Marking the list as loading more lets showError step its page back, and a first-page
        // request clears the mark because page 1 has nothing to roll back. Example: list 2 is at
        // page 3; load more sets page 4 and mark 2; on error the page returns to 3.
        loadingMoreType = firstPage ? -1 : type;
        String keyword = keywords[type];
        String pageNo = "" + pages[type];
        switch (type) {
            case 0:
                // The list is emptied and the adapter notified before the request, so the old rows
                // disappear at once and the success callback's append starts from empty.
                if (firstPage) {
                    resultList.clear();
                    financialExpressAdapter.notifyDataSetChanged();
                }
                queryAllFinancialExpressPresenter.queryAllFinancialExpress(keyword, pageNo, "50");
                break;
            case 1:
                if (firstPage) {
                    resultList2.clear();
                    financialProductsAdapter.notifyDataSetChanged();
                }
                queryAllFinancialProductsPresenter.queryAllFinancialProducts(keyword, pageNo, "50");
                break;
            case 2:
                if (firstPage) {
                    resultList3.clear();
                    financingProjectAdapter.notifyDataSetChanged();
                }
                queryAllFundingModelPresenter.queryAllFundingModel(keyword, pageNo, "50");
                break;
        }
    }

    /**
     * 切换头条 / 产品 / 融资项目。
     */
    public void onSwitch(View view) {
        // An id that is not one of the three tabs leaves switchType unchanged, but the colours and
        // visibility below are still reapplied for the current tab.
        switch (view.getId()) {
            case R.id.tvSwitch1:
                switchType = 0;
                break;
            case R.id.tvSwitch2:
                switchType = 1;
                break;
            case R.id.tvSwitch3:
                switchType = 2;
                break;
        }
        TextView[] tabs = {tvSwitch1, tvSwitch2, tvSwitch3};
        RecyclerView[] lists = {recyclerView, recyclerView2, recyclerView3};
        // Exactly one tab gets the filled style and its list shown. The other two are drawn
        // transparent with blue text, and their lists are removed from layout with GONE.
        for (int i = 0; i < 3; i++) {
            if (i == switchType) {
                tabs[i].setBackgroundColor(Color.parseColor("#067AD7"));
                tabs[i].setTextColor(Color.parseColor("#ffffff"));
                lists[i].setVisibility(View.VISIBLE);
            } else {
                tabs[i].setBackgroundResource(R.color.color_transparent);
                tabs[i].setTextColor(Color.parseColor("#067AD7"));
                lists[i].setVisibility(View.GONE);
            }
        }
        // The empty-data text is recomputed for the newly visible list, since each list has its
        // own size.
        showNull();
    }

    /**
     * 提交融资需求（AddNeedsActivity type 1）。
     */
    public void onAddFinancingNeeds(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        forward(AddNeedsActivity.class, bundle);
    }

    private void showNull() {
        // Nested choice: 0 reads resultList, 1 reads resultList2, and any other value reads
        // resultList3.
        int size = switchType == 0 ? resultList.size() : switchType == 1 ? resultList2.size() : resultList3.size();
        tvNull.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void queryAllFinancialExpressSuccess(List<ExtendMap<String, Object>> companies) {
        // The work is posted with runOnUiThread because it touches views and the adapter, and the
        // thread the callback arrives on is not assumed.
        runOnUiThread(() -> {
            // The load-more mark is cleared only if it belongs to this list, so a response for
            // another list cannot cancel a pending rollback.
            if (loadingMoreType == 0) loadingMoreType = -1;
            resultList.addAll(companies);
            // The adapter is handed the whole accumulated list, not just the newly received page.
            financialExpressAdapter.setNewData(resultList);
            showNull();

            // The listener is set again on every response. It reads resultList at tap time, so
            // positions match the current rows.
            financialExpressAdapter.setOnItemClickListener((adapter, view, position) -> {
                ExtendMap<String, Object> item = resultList.get(position);
                String id = item.getString("id");
                String type = item.getString("type");

                // 已读条目标题置灰
                if (!DBManager.getInstance(FinancialSupermarketActivity.this).queryIsExist(id, type)) {
                    TextView tvItemTitle = view.findViewById(R.id.adapter_home_dynamic_item_tv_title);
                    tvItemTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(FinancialSupermarketActivity.this).add(id, type);
                }

                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                forward(FinancialExpressActivity.class, bundle);
            });

            // Both finish calls are made because this callback can end either a pull-to-refresh or
            // a load-more, and the layout is not told which one.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllFinancialProductsSuccess(List<ExtendMap<String, Object>> companies) {
        runOnUiThread(() -> {
            if (loadingMoreType == 1) loadingMoreType = -1;
            resultList2.addAll(companies);
            // Same flow as the news callback, but product rows get no tap handling here.
            financialProductsAdapter.setNewData(resultList2);
            showNull();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllFundingModelSuccess(List<ExtendMap<String, Object>> companies) {
        runOnUiThread(() -> {
            if (loadingMoreType == 2) loadingMoreType = -1;
            resultList3.addAll(companies);
            financingProjectAdapter.setNewData(resultList3);
            showNull();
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
            // The error carries no list index, so the rollback relies on loadingMoreType. A
            // first-page failure leaves pages untouched because they were already reset to 1.
            if (loadingMoreType >= 0) {
                pages[loadingMoreType]--;
                loadingMoreType = -1;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
