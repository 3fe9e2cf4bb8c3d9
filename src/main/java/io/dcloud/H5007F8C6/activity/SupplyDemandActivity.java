/*
 * Shows a paged list of business needs filtered by a keyword, and opens a dialog with one need's
 * details when a row is tapped. Searching, pull-to-refresh and restarting the activity each reset
 * to page 1, clear resultList and request 50 rows using the current search text; load-more asks
 * for the next page using the keyword saved at the last reset. Results arrive in
 * queryAllBusinessNeeds_101Success, which appends to resultList, and failures arrive in showError,
 * which rolls back a failed page increment. initData attaches this activity to both presenters.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import io.dcloud.H5007F8C6.adapter.SupplyDemandAdapter2;
import io.dcloud.H5007F8C6.mvp.queryAllBusinessNeeds_101.QueryAllBusinessNeeds_101Presenter;
import io.dcloud.H5007F8C6.mvp.queryAllBusinessNeeds_101.QueryAllBusinessNeeds_101View;
import io.dcloud.H5007F8C6.mvp.queryBusinessNeedsById.QueryBusinessNeedsByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryBusinessNeedsById.QueryBusinessNeedsByIdView;

import java.util.ArrayList;
import java.util.List;

/**
 * 供需信息：需求列表（按企业名称检索，下拉刷新、上拉加载，每页 50 条），点击查询该条详情并弹窗显示；
 * 发布需求（AddNeedsActivity）。
 */
public class SupplyDemandActivity extends BaseActivity implements QueryAllBusinessNeeds_101View, QueryBusinessNeedsByIdView {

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

    SupplyDemandAdapter2 supplyDemandAdapter;
    QueryAllBusinessNeeds_101Presenter queryAllBusinessNeeds_101Presenter;
    QueryBusinessNeedsByIdPresenter queryBusinessNeedsByIdPresenter;
    /**
     * 1-based number of the last requested page; showError lowers it again when a load-more fails.
     */
    int page = 1;
    /**
     * True from a load-more request until its success or error, so showError knows whether page
     * was advanced.
     */
    boolean isLoadingMore = false;
    /**
     * 上次检索或刷新时的检索词，供加载更多使用。
     */
    private String keyword = "";
    /**
     * The adapter is given this same list, so clearing or appending here changes the rows once the
     * adapter is notified.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_demand;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "供需信息");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        tvNull.setText("暂无数据");
        tvNull.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        supplyDemandAdapter = new SupplyDemandAdapter2(this, resultList);
        recyclerView.setAdapter(supplyDemandAdapter);

        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; other actions return false so
                // the EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is cleared before the request because success only appends, so rows
                    // from the old search never mix with the new ones.
                    resultList.clear();
                    supplyDemandAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    queryAllBusinessNeeds_101Presenter.queryAllBusinessNeeds_101(etSearch.getText().toString(), "" + page, "50");
                    return true;
                }
                return false;
            }
        });

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset and request run 500 ms later; the refresh header is closed in the
                // success or error callback.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        supplyDemandAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllBusinessNeeds_101Presenter.queryAllBusinessNeeds_101(etSearch.getText().toString(), "" + page, "50");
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
                        isLoadingMore = true;
                        page++;
                        // The saved keyword is used rather than the current text, so text typed
                        // but not yet searched does not change the filter of later pages.
                        queryAllBusinessNeeds_101Presenter.queryAllBusinessNeeds_101(keyword, "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryBusinessNeedsByIdPresenter = new QueryBusinessNeedsByIdPresenter();
        queryBusinessNeedsByIdPresenter.attachView(this);

        queryAllBusinessNeeds_101Presenter = new QueryAllBusinessNeeds_101Presenter();
        queryAllBusinessNeeds_101Presenter.attachView(this);
        // The first page loads with an empty keyword, which matches the starting value of keyword.
        queryAllBusinessNeeds_101Presenter.queryAllBusinessNeeds_101("", "1", "50");
    }

    /**
     * 发布需求；发布后回到列表时重新查询第 1 页。
     */
    public void onPublish(View view) {
        forward(AddNeedsActivity.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each restart reloads page 1 with the current search text, so the list reflects changes
        // made while another activity covered this one.
        page = 1;
        resultList.clear();
        supplyDemandAdapter.notifyDataSetChanged();
        keyword = etSearch.getText().toString();
        queryAllBusinessNeeds_101Presenter.queryAllBusinessNeeds_101(etSearch.getText().toString(), "" + page, "50");
    }

    @Override
    public void queryAllBusinessNeeds_101Success(List<ExtendMap<String, Object>> list) {
        // Posted to the UI thread because the body touches views, whatever thread the presenter
        // calls back on.
        runOnUiThread(() -> {
            isLoadingMore = false;
            resultList.addAll(list);
            // Example: page 1 returned 50 rows and page 2 returns 20, so resultList holds 70 and
            // the empty text stays hidden; it shows only when the list is still empty after a
            // success.
            supplyDemandAdapter.setNewData(resultList);
            // 无数据
            tvNull.setVisibility(resultList.size() == 0 ? View.VISIBLE : View.GONE);

            // Set again on every success; it reads the id at the tapped position of resultList and
            // asks the second presenter for that need's details.
            supplyDemandAdapter.setOnItemClickListener((adapter, view, position) -> {
                queryBusinessNeedsByIdPresenter.queryBusinessNeedsById(resultList.get(position).getString("id"));
            });

            // Both finish calls run whichever gesture started the request, so neither the header
            // nor the footer is left spinning.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryBusinessNeedsByIdSuccess(ExtendMap<String, Object> json) {
        runOnUiThread(() -> {
            // 详情弹窗：标题、发布方、内容
            String issuer = json.getString("issuer");
            String intro = json.getString("intro");
            AlertDialog dialog = new AlertDialog.Builder(SupplyDemandActivity.this).create();
            dialog.setCancelable(true);
            dialog.setTitle(json.getString("title"));
            // The issuer label, issuer and a blank line appear only when issuer is non-empty; with
            // issuer and intro both empty, the dialog shows only the title.
            dialog.setMessage((TextUtils.isEmpty(issuer) ? "" : "发布方：" + issuer + "\n\n")
                    + (TextUtils.isEmpty(intro) ? "" : intro));
            dialog.show();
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
            if (isLoadingMore) {
                isLoadingMore = false;
                // Example: a load-more for page 3 fails, so page goes back to 2 and the next
                // load-more asks for page 3 again instead of skipping it.
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
