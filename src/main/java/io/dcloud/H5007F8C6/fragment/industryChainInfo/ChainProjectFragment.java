/*
 * Shows one industry's projects as a paged, searchable list using QueryAllChainProjectPresenter
 * and ChainProjectAdapter. initData attaches the presenter and loads page 1 with the search
 * field's current text. The keyboard search action and pull-to-refresh start over at page 1, and
 * load-more asks for the next page with the saved keyword. Only a non-empty success adds rows,
 * while success or failure stops the refresh indicators. Tapping a row marks it in DBManager and
 * opens ChainProjectInfoActivity.
 */
package io.dcloud.H5007F8C6.fragment.industryChainInfo;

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
import io.dcloud.H5007F8C6.activity.ChainProjectInfoActivity;
import io.dcloud.H5007F8C6.adapter.ChainProjectAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllChainProject.QueryAllChainProjectPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllChainProject.QueryAllChainProjectView;

import java.util.ArrayList;
import java.util.List;

public class ChainProjectFragment extends BaseFragment implements QueryAllChainProjectView {

    @BindView(R.id.fragment_chain_project_rvList)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_chain_project_et_search)
    EditText    etSearch;
    @BindView(R.id.fragment_chain_project_refreshLayout)
    SmartRefreshLayout refreshLayout;

    ChainProjectAdapter chainProjectAdapter;
    QueryAllChainProjectPresenter queryAllChainProjectPresenter;

    /**
     * Page being shown or fetched, starting at 1. Load-more raises it before a request and
     * showError lowers it after a failed one.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";

    /**
     * Shared between the adapter and the handlers. It is emptied only by search and refresh, never
     * by load-more.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * Set from the "industryId" argument and sent as a string, such as "7" for id 7.
     */
    private int industryId = 1;


    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_project;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        industryId = bundle.getInt("industryId");
        bundle.getString("title");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainProjectAdapter = new ChainProjectAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainProjectAdapter);

        //软键盘搜索事件，搜索查询
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Emptied before asking because the success path appends. Without it the old
                    // search's rows would remain.
                    resultList.clear();
                    chainProjectAdapter.notifyDataSetChanged();
                    // Kept so load-more continues this search rather than whatever is later typed
                    // into the field.
                    keyword = etSearch.getText().toString();
                    queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), "" + industryId, "" + 1, "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The request is posted 500 ms ahead on the layout's main-thread queue. The list,
                // page and keyword are reset only when it runs.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainProjectAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), "" + industryId, "" + page, "50");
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
                        // For example, with page at 2 this sends "3". Should it fail, showError
                        // returns page to 2 so the next load-more asks for "3" again.
                        page++;
                        queryAllChainProjectPresenter.queryAllChainProject(keyword, "" + industryId, "" + page, "50");
                    }
                }, 500);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        queryAllChainProjectPresenter = new QueryAllChainProjectPresenter();
        queryAllChainProjectPresenter.attachView(this);
        // keyword is synced to the field here too, so a load-more before any search pages through
        // what the first load used.
        keyword = etSearch.getText().toString();
        queryAllChainProjectPresenter.queryAllChainProject(etSearch.getText().toString(), "" + industryId, "" + 1, "50");
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Only reverses a load-more; a page already at 1 stays there.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllChainProjectSuccess(final List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // An empty reply adds nothing and leaves the previous rows and click listener in
            // place. A non-empty one appends and rebinds the listener.
            if (result.size() > 0) {

                resultList.addAll(result);
                chainProjectAdapter.setNewData(resultList);

                //点击事件
                chainProjectAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Position is used directly as an index into resultList, so the shown rows
                    // must match that list's order.
                    String tId = resultList.get(position).getString("id");
                    String tType = resultList.get(position).getString("type");

                    // The id and type pair is written to DBManager only on the first tap, when its
                    // title is also recolored. Later taps go straight to the detail activity.
                    if (!DBManager.getInstance(getActivity()).queryIsExist(tId, tType)) {
                        TextView tvTitle = view.findViewById(R.id.adapter_chain_information_tv_title);
                        tvTitle.setTextColor(Color.parseColor("#737373"));
                        DBManager.getInstance(getActivity()).add(tId, tType);
                    }

                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    String tempId = extendMap.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    forward(ChainProjectInfoActivity.class, bundle);

                });
            }

            // Reached for empty and non-empty replies alike, so a success of either kind ends both
            // indicators.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }


}
