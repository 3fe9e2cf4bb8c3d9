/*
 * Shows recruitment postings and job seekers in two paged lists that share one search box and one
 * refresh layout. initData loads page 1 of both lists with no keyword, 50 rows per page. Search
 * reloads both lists. Pull-to-refresh and load-more act only on the list chosen by switchType,
 * which onSwitch sets. Each success callback appends its page to the backing list and rebinds item
 * taps. Each list has its own page counter and load-more flag, and showError uses those flags to
 * undo a failed page increment.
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
import io.dcloud.H5007F8C6.adapter.RecruitmentAdapter;
import io.dcloud.H5007F8C6.adapter.RecruitmentAdapter2;
import io.dcloud.H5007F8C6.mvp.queryAllJobInformation.QueryAllJobInformationPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllJobInformation.QueryAllJobInformationView;
import io.dcloud.H5007F8C6.mvp.queryAllRecruitmentInformation.QueryAllRecruitmentInformationPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllRecruitmentInformation.QueryAllRecruitmentInformationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职招聘：两个列表，onSwitch 切换。招聘信息 → 招聘详情，求职信息 → 求职详情；
 * 按岗位检索、下拉刷新、上拉加载（每页 50 条）都作用于当前列表；onAdd 按当前列表打开招聘登记或求职登记。
 */
public class RecruitmentActivity extends BaseActivity implements QueryAllRecruitmentInformationView, QueryAllJobInformationView {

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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.tvNull)
    TextView tvNull;

    /**
     * This presenter serves the recruitment list (switchType 0, recyclerView).
     */
    QueryAllRecruitmentInformationPresenter queryAllRecruitmentInformationPresenter;
    /**
     * This presenter serves the job-seeker list (switchType 1, recyclerView2).
     */
    QueryAllJobInformationPresenter queryAllJobInformationPresenter;
    RecruitmentAdapter recruitmentAdapter;
    RecruitmentAdapter2 recruitmentAdapter2;
    /**
     * Each list is passed to its adapter and then changed in place. Clearing or appending here
     * changes what the adapter shows once it is notified.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    List<ExtendMap<String, Object>> resultList2 = new ArrayList<>();
    /**
     * Each page number is 1-based and counts the last page requested for its list. It resets to 1
     * on search or refresh.
     */
    int page = 1;
    int page2 = 1;
    /**
     * These flags are true while a load-more request is pending for that list. They tell showError
     * which page counter to roll back.
     */
    boolean isLoadingMore = false;
    boolean isLoadingMore2 = false;
    /**
     * 两个列表各自上次检索或刷新时的检索词，供加载更多使用。
     */
    private String keyword = "";
    private String keyword2 = "";
    /**
     * 0 招聘信息（recyclerView），1 求职信息（recyclerView2）。
     */
    int switchType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruitment;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "求职招聘");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The empty-state text starts hidden and is shown later by showNull, after data arrives or
        // the list is switched.
        tvNull.setText("暂无数据");
        tvNull.setVisibility(View.GONE);
        tvSwitch1.setText("招聘信息");
        tvSwitch2.setText("求职信息");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recruitmentAdapter = new RecruitmentAdapter(this, resultList);
        recyclerView.setAdapter(recruitmentAdapter);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recruitmentAdapter2 = new RecruitmentAdapter2(this, resultList2);
        recyclerView2.setAdapter(recruitmentAdapter2);
        // Only the recruitment list is visible at start, which matches switchType 0.
        recyclerView2.setVisibility(View.GONE);

        // 搜索：两个列表都按岗位重新查询
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Other editor actions return
                // false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    page2 = 1;
                    // Both lists are emptied and their adapters notified before the new queries,
                    // so rows from the old keyword do not stay on screen.
                    resultList.clear();
                    recruitmentAdapter.notifyDataSetChanged();
                    resultList2.clear();
                    recruitmentAdapter2.notifyDataSetChanged();
                    // The keyword is stored for both lists so later load-more pages use the same
                    // filter as this search.
                    keyword = etSearch.getText().toString();
                    keyword2 = etSearch.getText().toString();
                    queryAllRecruitmentInformationPresenter.queryAllRecruitmentInformation(etSearch.getText().toString(), "1", "50");
                    queryAllJobInformationPresenter.queryAllJobInformation(etSearch.getText().toString(), "1", "50");
                    return true;
                }
                return false;
            }
        });

        // 刷新当前列表
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay, only the visible list is reloaded from page 1 with the
                // current text. The other list keeps its rows.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (switchType == 0) {
                            resultList.clear();
                            recruitmentAdapter.notifyDataSetChanged();
                            page = 1;
                            keyword = etSearch.getText().toString();
                            queryAllRecruitmentInformationPresenter.queryAllRecruitmentInformation(etSearch.getText().toString(), "" + page, "50");
                        } else {
                            resultList2.clear();
                            recruitmentAdapter2.notifyDataSetChanged();
                            page2 = 1;
                            keyword2 = etSearch.getText().toString();
                            queryAllJobInformationPresenter.queryAllJobInformation(etSearch.getText().toString(), "" + page2, "50");
                        }
                    }
                }, 500);
            }
        });

        // 当前列表加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more also waits 500 ms. It then requests the next page with the stored
                // keyword instead of the box's current text. For example, after searching
                // "driver", one load-more asks for page 2 of "driver" even if the box has since
                // been edited.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (switchType == 0) {
                            // The flag is set before page is incremented, so a failure can roll
                            // page back and the next attempt retries the same page.
                            isLoadingMore = true;
                            page++;
                            queryAllRecruitmentInformationPresenter.queryAllRecruitmentInformation(keyword, "" + page, "50");
                        } else {
                            isLoadingMore2 = true;
                            page2++;
                            queryAllJobInformationPresenter.queryAllJobInformation(keyword2, "" + page2, "50");
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllRecruitmentInformationPresenter = new QueryAllRecruitmentInformationPresenter();
        queryAllRecruitmentInformationPresenter.attachView(this);
        // The empty keyword on page 1 loads every entry, and this matches the initial keyword and
        // page field values.
        queryAllRecruitmentInformationPresenter.queryAllRecruitmentInformation("", "1", "50");

        queryAllJobInformationPresenter = new QueryAllJobInformationPresenter();
        queryAllJobInformationPresenter.attachView(this);
        queryAllJobInformationPresenter.queryAllJobInformation("", "1", "50");
    }

    /**
     * 切换招聘信息 / 求职信息。
     */
    public void onSwitch(View view) {
        switch (view.getId()) {
            case R.id.tvSwitch1:
                switchType = 0;
                tvSwitch1.setBackgroundColor(Color.parseColor("#067AD7"));
                tvSwitch2.setBackgroundResource(R.color.color_transparent);
                tvSwitch1.setTextColor(Color.parseColor("#ffffff"));
                tvSwitch2.setTextColor(Color.parseColor("#067AD7"));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
                break;
            case R.id.tvSwitch2:
                switchType = 1;
                tvSwitch1.setBackgroundResource(R.color.color_transparent);
                tvSwitch2.setBackgroundColor(Color.parseColor("#067AD7"));
                tvSwitch1.setTextColor(Color.parseColor("#067AD7"));
                tvSwitch2.setTextColor(Color.parseColor("#ffffff"));
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
                break;
        }
        // The empty-state text is re-checked for the newly visible list, since the two lists can
        // differ in size.
        showNull();
    }

    /**
     * 招聘信息下登记招聘，求职信息下登记求职。
     */
    public void onAdd(View view) {
        // Recruitment mode opens AddRecruitmentActivity2, and job-seeker mode opens
        // AddRecruitmentActivity.
        if (switchType == 0) {
            forward(AddRecruitmentActivity2.class);
        } else {
            forward(AddRecruitmentActivity.class);
        }
    }

    private void showNull() {
        // Only the list selected by switchType is checked, because tvNull is shared by both lists.
        int size = switchType == 0 ? resultList.size() : resultList2.size();
        tvNull.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void queryAllRecruitmentInformationSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            isLoadingMore = false;
            // The new page is appended to the rows already held, and the same list object is
            // handed back to the adapter.
            resultList.addAll(result);
            recruitmentAdapter.setNewData(resultList);
            showNull();

            // The tap handler is set again on every response. It reads the row at the tapped
            // position from resultList and opens RecruitmentInfoActivity2 with that row's id.
            recruitmentAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", resultList.get(position).getString("id"));
                forward(RecruitmentInfoActivity2.class, bundle);
            });

            // Both finish calls run because the layout may be in a refresh or a load-more state.
            // Finishing the state that is not active does nothing visible.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllJobInformationSuccess(List<ExtendMap<String, Object>> companies) {
        runOnUiThread(() -> {
            isLoadingMore2 = false;
            resultList2.addAll(companies);
            recruitmentAdapter2.setNewData(resultList2);
            showNull();

            recruitmentAdapter2.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", resultList2.get(position).getString("id"));
                // Job-seeker rows open RecruitmentInfoActivity, the counterpart of the recruitment
                // detail page.
                forward(RecruitmentInfoActivity.class, bundle);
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
            // The error does not say which request failed. So every list with a pending load-more
            // has its page moved back by one; for example, a failed request for page 3 leaves page
            // at 2, and the next pull asks for page 3 again.
            if (isLoadingMore) {
                isLoadingMore = false;
                page--;
            }
            if (isLoadingMore2) {
                isLoadingMore2 = false;
                page2--;
            }
            // Both indicators are stopped so the layout does not stay stuck in a loading state
            // after an error.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
