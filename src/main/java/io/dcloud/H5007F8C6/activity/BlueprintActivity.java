/*
 * Shows a searchable, paged list of blueprint records fetched through QueryAllBlueprintPresenter,
 * which reports back through queryAllBlueprintSuccess or showError. A search action or a
 * pull-to-refresh clears the shared resultList, resets page to 1 and stores the search text in
 * keyword. Load-more requests the next page with that stored keyword. Each success appends its
 * rows to resultList, which the adapter shows, and tapping a row records it as read in DBManager
 * before opening UniversalInfoActivity. The presenter is only created in initData's delayed task,
 * so every request path depends on that setup having run first.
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

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ExpoBlueprintAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.mvp.queryAllBlueprint.QueryAllBlueprintPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllBlueprint.QueryAllBlueprintView;

import java.util.ArrayList;
import java.util.List;

public class BlueprintActivity extends BaseActivity implements QueryAllBlueprintView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvBlueprint)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ExpoBlueprintAdapter expoBlueprintAdapter;
    QueryAllBlueprintPresenter queryAllBlueprintPresenter;
    /**
     * Number of the last requested page, starting at 1; load-more raises it before requesting and
     * showError lowers it again, so after a failed request for page 3 it is back at 2.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * Rows from every page loaded since the last search or refresh; the adapter is built on this
     * same list, so clearing or appending here changes what it shows once it is notified.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blueprint;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "规划蓝图");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        expoBlueprintAdapter = new ExpoBlueprintAdapter(this, resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is emptied before the request so that the new search's rows are not
                    // appended after the old ones.
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    // Always asks for page "1" with the current text, in line with the reset of
                    // page above, and with the same fixed third argument "20" as every other
                    // request.
                    queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), "1", "20");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms after the pull, posted on the refresh layout's view, so
                // it executes on the UI thread.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), page + "", "20");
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
                        // The page number advances before the request, so the call asks for the
                        // following page with the text of the last search or refresh.
                        page++;
                        queryAllBlueprintPresenter.queryAllBlueprint(keyword, page + "", "20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Presenter creation and the first, unfiltered request for page 1 run 100 ms later through
        // a Handler, not directly in initData.
        new Handler().postDelayed(() -> {
            queryAllBlueprintPresenter = new QueryAllBlueprintPresenter();
            queryAllBlueprintPresenter.attachView(BlueprintActivity.this);
            queryAllBlueprintPresenter.queryAllBlueprint("", "1", "20");
        }, 100);
    }

    @Override
    public void queryAllBlueprintSuccess(final List<ExtendMap<String, Object>> result) {
        // Switching to the UI thread lets this callback be invoked from any thread.
        runOnUiThread(() -> {
            // Rows are appended, not replaced, so page 2 follows page 1; only the clears in the
            // search and refresh paths start a fresh list.
            resultList.addAll(result);
            expoBlueprintAdapter.setNewData(resultList);
            // The listener looks rows up in resultList by position at click time, so it reads the
            // list's current contents.
            expoBlueprintAdapter.setOnItemClickListener((adapter, view, position) -> {
                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");

                // Mark the item as read and grey out its title
                if (!DBManager.getInstance(BlueprintActivity.this).queryIsExist(tId,tType)) {
                    // Greying touches only the tapped row's view, and it runs only when DBManager
                    // has no record for this id and type; the add below stores one, so later taps
                    // on the same row skip this block.
                    TextView tvTitle = view.findViewById(R.id.adapter_expo_blueprint_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(BlueprintActivity.this).add(tId,tType);
                }

                ExtendMap<String, Object> extendMap = resultList.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                bundle.putInt("gotoType", 1);
                forward(UniversalInfoActivity.class, bundle);
            });
            // Both finish calls are made because either a load-more or a refresh may have started
            // this request.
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
            // A failed load-more has already advanced page, so it is stepped back; for example,
            // page 2 failing returns page to 1, and the next load-more asks for page 2 again. Page
            // 1 is never lowered.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
