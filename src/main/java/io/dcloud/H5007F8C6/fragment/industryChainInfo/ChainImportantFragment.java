/*
 * Shows a searchable, paged list of records for one industry id, requested through
 * QueryAllInvestmentNewsById_101Presenter and drawn by ChainInformationAdapter. initData attaches
 * the presenter and asks for page 1 with no search text. The keyboard search action,
 * pull-to-refresh and load-more then send further requests. resultList, page and keyword are
 * shared by these paths: search and refresh clear the list and reset page, load-more advances
 * page, and each success appends on the main thread. Tapping a row records it in DBManager and
 * opens ChainImportantInfoActivity with its id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ChainImportantInfoActivity;
import io.dcloud.H5007F8C6.adapter.ChainInformationAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllInvestmentNewsById_101.QueryAllInvestmentNewsById_101Presenter;
import io.dcloud.H5007F8C6.mvp.queryAllInvestmentNewsById_101.QueryAllInvestmentNewsById_101View;

import java.util.ArrayList;
import java.util.List;

public class ChainImportantFragment extends BaseFragment implements QueryAllInvestmentNewsById_101View {

    @BindView(R.id.fragment_chain_important_rvList)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_chain_important_et_search)
    EditText    etSearch;
    ChainInformationAdapter chainInformationAdapter;
    /**
     * Shown only when a success reply carries a null list. llState2, which is shown for any
     * non-null reply, is the list state.
     */
    @BindView(R.id.fragment_chain_important_ll_state1)
    LinearLayout llState1;
    @BindView(R.id.fragment_chain_important_ll_state2)
    LinearLayout llState2;
    @BindView(R.id.fragment_chain_important_refreshLayout)
    SmartRefreshLayout refreshLayout;

    QueryAllInvestmentNewsById_101Presenter queryAllInvestmentNewsById_101Presenter;

    /**
     * Page last requested, starting at 1. Search and refresh set it back to 1, load-more raises it
     * before asking, and showError lowers it again after a failed load-more.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";

    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    /**
     * Taken from the "industryId" argument in initView and sent as text with every request.
     * initData's first request sees the default 1 if initView has not yet run.
     */
    private int industryId = 1;


    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_important;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        industryId = bundle.getInt("industryId");
        bundle.getString("title");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainInformationAdapter = new ChainInformationAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainInformationAdapter);


        //软键盘搜索事件，搜索查询
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Cleared and redrawn before the request because the success callback only
                    // appends, so old rows would otherwise stay above the new results.
                    resultList.clear();
                    chainInformationAdapter.notifyDataSetChanged();
                    // Saved so that later load-more requests keep paging through this search even
                    // if the field is edited afterwards.
                    keyword = etSearch.getText().toString();
                    queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101(etSearch.getText().toString(), "" + industryId, "" + 1, "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 500 ms later on the layout's main-thread queue. The clear, the
                // page reset and the request all happen together at that point.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainInformationAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101(etSearch.getText().toString(), "" + industryId, "" + page, "50");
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
                        // Raised before the request so the value names the page being fetched.
                        // With pages 1 and 2 shown, this sends "3", and if that fails showError
                        // brings page back to 2.
                        page++;
                        queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101(keyword, "" + industryId, "" + page, "50");
                    }
                }, 500);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        queryAllInvestmentNewsById_101Presenter = new QueryAllInvestmentNewsById_101Presenter();
        queryAllInvestmentNewsById_101Presenter.attachView(this);
        queryAllInvestmentNewsById_101Presenter.queryAllInvestmentNewsById_101("", "" + industryId, "" + 1, "50");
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
            // Undoes load-more's increment so the next load-more asks for the same page again. A
            // failed first load, search or refresh leaves page at 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllInvestmentNewsById_101Success(final List<ExtendMap<String, Object>> result) {
        // Views are touched only on the main thread. A detached fragment has no activity, and the
        // reply is then dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // A non-null but empty list still switches to the list state and simply adds nothing.
            if (result != null) {
                llState1.setVisibility(View.GONE);
                llState2.setVisibility(View.VISIBLE);

                // Appends rather than replaces, so load-more pages pile up. Search and refresh
                // depend on having cleared resultList before their request.
                resultList.addAll(result);
                chainInformationAdapter.setNewData(resultList);

                //点击事件
                chainInformationAdapter.setOnItemClickListener((adapter, view, position) -> {
                    String tId = resultList.get(position).getString("id");
                    String tType = resultList.get(position).getString("type");

                    // Only a row whose id and type pair DBManager does not yet hold is recorded
                    // and has its title recolored, marking it as opened. The activity opens either
                    // way.
                    if (!DBManager.getInstance(getActivity()).queryIsExist(tId, tType)) {
                        TextView tvTitle = view.findViewById(R.id.adapter_chain_information_tv_title);
                        tvTitle.setTextColor(Color.parseColor("#737373"));
                        DBManager.getInstance(getActivity()).add(tId, tType);
                    }

                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    String tempId = extendMap.getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    forward(ChainImportantInfoActivity.class, bundle);

                });

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            } else {
                llState1.setVisibility(View.VISIBLE);
                llState2.setVisibility(View.GONE);
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });
    }
}
