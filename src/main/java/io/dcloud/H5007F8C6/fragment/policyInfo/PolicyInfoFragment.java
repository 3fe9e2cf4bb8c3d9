/*
 * Shows a paged, searchable list of policy entries of one type in a RecyclerView, with
 * pull-to-refresh and load-more. The fragment implements QueryAllPoliciesByTypeView, attaches
 * itself to QueryAllPoliciesByTypePresenter and sends requests from initData; the presenter
 * answers through queryAllPoliciesByTypeSuccess or showError. The fields page, keyword and
 * resultList are shared by all handlers. Search and refresh reset page to 1, clear the list and
 * capture the keyword, while load-more only advances page. Tapping an item records it as read in
 * DBManager, greys its title and opens ExampleEnterpriseActivity with the item id.
 */
package io.dcloud.H5007F8C6.fragment.policyInfo;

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

import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ExampleEnterpriseActivity;
import io.dcloud.H5007F8C6.adapter.PolicyInfoAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllPoliciesByType.QueryAllPoliciesByTypePresenter;
import io.dcloud.H5007F8C6.mvp.queryAllPoliciesByType.QueryAllPoliciesByTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策信息类型Fragment
 */
public class PolicyInfoFragment extends BaseFragment implements QueryAllPoliciesByTypeView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etSearch)
    EditText etSearch;
    /**
     * Type index taken from the arguments; initData maps 0, 1 and 2 to the request types "1", "2"
     * and "3", and any other value sends no request at all.
     */
    int piType;
    /**
     * One-based page number sent with every request; search and refresh set it to 1, load-more
     * increments it, and showError steps it back after a failed later page.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by every request.
     */
    private String keyword = "";
    PolicyInfoAdapter policyInfoAdapter;
    QueryAllPoliciesByTypePresenter queryAllPoliciesByTypePresenter;
    /**
     * Accumulates every loaded page, is handed to the adapter, and is indexed by position in the
     * item click handler, so it must stay in step with what the adapter shows.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_policy_info;
    }

    @Override
    protected void initView(View rootView) {
        // Bundle.getInt yields 0 when "piType" is absent, which selects the first type;
        // getArguments() itself must not be null here.
        piType = getArguments().getInt("piType");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        policyInfoAdapter = new PolicyInfoAdapter(getActivity(), resultList);
        recyclerView.setAdapter(policyInfoAdapter);
        queryAllPoliciesByTypePresenter = new QueryAllPoliciesByTypePresenter();
        // Without attaching, the presenter has no view to deliver results or errors to.
        queryAllPoliciesByTypePresenter.attachView(this);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Old results are cleared and the adapter notified before the request, so a
                    // new search never shows entries from the previous filter; the keyword is
                    // captured here so later load-more calls reuse it.
                    page = 1;
                    resultList.clear();
                    policyInfoAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    initData();
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 500 ms later on the layout's handler, which lets the refresh
                // animation show before the list is cleared.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        policyInfoAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        initData();
                    }
                }, 500);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The next page is requested with the text of the last search or refresh,
                        // so results stay consistent with the active filter.
                        page++;
                        initData();
                    }
                }, 500);

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // For example, piType 1 on page 3 with keyword "tax" requests type "2", keyword "tax",
        // page "3" and page size "50".
        switch (piType){
            case 0:
                queryAllPoliciesByTypePresenter.queryAllPoliciesByType("1",keyword,page+"","50");
                break;
            case 1:
                queryAllPoliciesByTypePresenter.queryAllPoliciesByType("2",keyword,page+"","50");
                break;
            case 2:
                queryAllPoliciesByTypePresenter.queryAllPoliciesByType("3",keyword,page+"","50");
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(final String errorMsg) {
        Activity activity = getActivity();
        // If the fragment is no longer attached there is no activity to post to, so the result is
        // dropped without touching views.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            showToast(errorMsg);
            // Rolling the page back makes the next load-more retry the same page: a failed page 3
            // sets page to 2, and the following load-more requests 3 again. Page 1 is never
            // reduced.
            if (page > 1) {
                page--;
            }
            // Both spinners are stopped because either a refresh or a load-more may have started
            // this request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllPoliciesByTypeSuccess(final List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Results are appended rather than replacing the list, so load-more pages accumulate;
            // search and refresh clear the list beforehand.
            resultList.addAll(result);
            policyInfoAdapter.setNewData(resultList);
            // The click listener is set again on every successful load; it reads from resultList
            // by position, so positions must match the list order.
            policyInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");
                // Mark the item as read the first time it is opened
                if(!DBManager.getInstance(getActivity()).queryIsExist(tId,tType)){
                    TextView tvTitle = view.findViewById(R.id.adapter_expo_blueprint_item_tv_title);
                    // Greys the tapped title immediately, giving read styling without reloading
                    // the list.
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(getActivity()).add(tId,tType);
                }
                ExtendMap<String,Object> extendMap = resultList.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id",tempId);
                // infoType 1 is passed to the detail screen together with the item id.
                bundle.putInt("infoType",1);
                forward(ExampleEnterpriseActivity.class,bundle);
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
