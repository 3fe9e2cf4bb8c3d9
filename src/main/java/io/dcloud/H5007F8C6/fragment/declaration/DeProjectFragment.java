/*
 * Lists declaration guide projects from a paged query presenter, fifty rows per page, with
 * keyboard search, pull-to-refresh and load-more. initView builds the adapter over resultList and
 * wires the three triggers; initData, called after it, attaches the presenter and requests page 1
 * with an empty search. Search and refresh empty the list, set page to 1 and save the typed text
 * in keyword, and load-more raises page and sends that saved keyword. Success appends rows and
 * installs an item click that records the item in the local database and opens its detail
 * activity; failure rolls the page back.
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
import io.dcloud.H5007F8C6.activity.DeProjectInfoActivity;
import io.dcloud.H5007F8C6.adapter.DeProjectAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllProjectShow.QueryAllProjectShowPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllProjectShow.QueryAllProjectShowView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报指南Fragment
 */
public class DeProjectFragment extends BaseFragment implements QueryAllProjectShowView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * 1-based page of the last request; lowered again in showError when a load-more fails.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * The adapter holds this same list, so clearing or appending here changes the rows it shows
     * once notified.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    DeProjectAdapter deProjectAdapter;
    QueryAllProjectShowPresenter queryAllProjectShowPresenter;


    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_project;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deProjectAdapter = new DeProjectAdapter(getActivity(), resultList);
        recyclerView.setAdapter(deProjectAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is taken; other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                     /* 隐藏软键盘*/
                    hideKeyboard(etSearch);
                    page = 1;
                    // Emptying and notifying first clears the screen, so the new search's rows
                    // don't follow the old ones.
                    resultList.clear();
                    deProjectAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    // page has just been set to 1, so this asks for page "1" with size "50".
                    queryAllProjectShowPresenter.queryAllProjectShow(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload waits 500 ms on the refresh layout's view, then empties the list,
                // restarts at page 1 and takes the current box text as the keyword.
                refreshLayout.getLayout().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        deProjectAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllProjectShowPresenter.queryAllProjectShow(etSearch.getText().toString(), page + "", "50");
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
                        // After a search for "abc", the next load-more sends ("abc", "2", "50"),
                        // keeping the search term even if the box was edited since.
                        page = page + 1;
                        queryAllProjectShowPresenter.queryAllProjectShow(keyword, page + "", "50");
                    }
                }), 500);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // initView's listeners use this presenter; it is assigned here because onCreateView calls
        // initData directly after initView.
        queryAllProjectShowPresenter = new QueryAllProjectShowPresenter();
        queryAllProjectShowPresenter.attachView(this);
        // On first creation page is still 1 and keyword still empty, so this request matches them.
        queryAllProjectShowPresenter.queryAllProjectShow("", "1", "50");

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
        // Once the fragment is detached the failure is ignored.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Only load-more raises page, so a failure on page 2 returns it to 1 and the next
            // load-more asks for page 2 again; a failed first page stays at 1.
            if (page > 1) {
                page = page - 1;
            }
            // Both finish calls run, since the failed request may have come from either a refresh
            // or a load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllProjectShowSuccess(List<ExtendMap<String, Object>> result) {
        // The presenter callback may come off the main thread, so changes are posted to the UI
        // thread; skipped once the fragment is detached.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Rows are appended; search and refresh clear the list first, so page 1 fills an empty
            // list and later pages extend it.
            resultList.addAll(result);
            deProjectAdapter.setNewData(resultList);
            // Replaced on every success and reads resultList at click time, so position indexes
            // the current contents.
            deProjectAdapter.setOnItemClickListener((adapter, view, position) -> {
                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");
                // A pair of id and type is stored at most once: only an item not yet in the
                // database gets its title recolored and a new entry.
                if (DBManager.getInstance(getActivity()).queryIsExist(tId, tType) != true) {
                    TextView tvTitle = view.findViewById(R.id.adapter_de_project_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(getActivity()).add(tId, tType);
                }
                // Only the item's id is handed to the detail activity, under the key "id".
                ExtendMap<String, Object> extendMap = resultList.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                forward(DeProjectInfoActivity.class, bundle);
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

        });

    }

}
