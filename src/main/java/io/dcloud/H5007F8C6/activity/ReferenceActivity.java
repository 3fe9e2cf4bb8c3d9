/*
 * Lists policy reference entries, 20 per page, with keyword search, pull-to-refresh and load-more.
 * initData creates the presenter after a short delay and asks for page 1 with an empty keyword.
 * Search and refresh clear the list and restart at page 1 with the current text, while load-more
 * raises page and reuses the stored keyword. Each success appends the page to resultList and
 * refreshes the adapter; each error steps a load-more page back. Tapping an entry records it as
 * read in DBManager, greys its title and opens UniversalInfoActivity with the entry id.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import io.dcloud.H5007F8C6.adapter.ExpoBlueprintAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.mvp.queryAllPolicyReference.QueryAllPolicyReferencePresenter;
import io.dcloud.H5007F8C6.mvp.queryAllPolicyReference.QueryAllPolicyReferenceView;

import java.util.ArrayList;
import java.util.List;

public class ReferenceActivity extends BaseActivity implements QueryAllPolicyReferenceView{
    /**
     * Created inside initData's delayed task; the search, refresh and load-more handlers all call
     * this one instance.
     */
    QueryAllPolicyReferencePresenter queryAllPolicyReferencePresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;

    /**
     * One-based page number, sent as a string: reset to 1 by search and refresh, raised by
     * load-more, lowered by a failed load-more.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * Holds every page loaded so far; the adapter is built on this same list, so clearing it
     * empties the view after notifyDataSetChanged.
     */
    private List<ExtendMap<String,Object>> resultList = new ArrayList<>();
    ExpoBlueprintAdapter expoBlueprintAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reference;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"决策参考");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        expoBlueprintAdapter = new ExpoBlueprintAdapter(this, resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false so
                // default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){// 虚拟键盘搜索操作
                    hideKeyboard(etSearch);// 隐藏键盘
                    page = 1;
                    // Clearing before the query makes the new results replace the old ones instead
                    // of being appended.
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    // Page is passed as the literal "1", matching the reset above.
                    queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(),"1","20");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms before resetting the list and page and querying again with the
                // current search text.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(),page+"","20");
                    }
                },500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more also waits 500 ms and reuses the text of the last search or refresh, so
                // further pages stay within the same query.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the query, e.g. after page 1 the next request asks for
                        // page "2" with the same keyword.
                        page++;
                        queryAllPolicyReferencePresenter.queryAllPolicyReference(keyword,page+"","20");
                    }
                },500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // After 100 ms the presenter is created, attached and asked for the first page with an
        // empty keyword.
        new Handler().postDelayed(()->{
            queryAllPolicyReferencePresenter = new QueryAllPolicyReferencePresenter();
            queryAllPolicyReferencePresenter.attachView(this);
            queryAllPolicyReferencePresenter.queryAllPolicyReference("","1","20");
        },100);
    }

    @Override
    public void queryAllPolicyReferenceSuccess(List<ExtendMap<String, Object>> data) {
        runOnUiThread(()->{
            // Pages accumulate: page 1 with 20 rows plus a load-more of page 2 gives up to 40
            // rows.
            resultList.addAll(data);
            expoBlueprintAdapter.setNewData(resultList);
            // Reinstalled on every success; each call replaces the previous listener and reads the
            // current list by position.
            expoBlueprintAdapter.setOnItemClickListener((adapter, view, position) -> {
                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");
                // Read state is keyed by the entry's id and type; only the first tap stores it and
                // greys the title to #737373.
                if (!DBManager.getInstance(this).queryIsExist(tId,tType)){
                    TextView tvTitle = view.findViewById(R.id.adapter_expo_blueprint_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(this).add(tId,tType);
                }
                ExtendMap<String, Object> tempData = resultList.get(position);
                String tempId = tempData.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id",tempId);
                // The detail screen receives the entry id and gotoType 3 as extras.
                bundle.putInt("gotoType",3);
                forward(UniversalInfoActivity.class,bundle);
            });
            // Both indicators are stopped because the callback does not know whether a refresh or
            // a load-more asked for this page.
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
    public void showError(String msg) {
        runOnUiThread(()->{
            // A failed load-more gives its page number back, so the next attempt asks for it again.
            if (page > 1) {
                // E.g. a load-more that raised page from 2 to 3 and failed sets it back to 2; page
                // 1 is never lowered.
                page--;
            }
            // Both indicators are stopped here too, so a failed request leaves neither spinner
            // running.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
