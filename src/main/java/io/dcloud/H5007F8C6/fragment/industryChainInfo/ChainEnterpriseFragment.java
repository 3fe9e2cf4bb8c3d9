/*
 * Lists the enterprises of one industry with search, pull-to-refresh and paging, and opens one of
 * two detail screens for a tapped entry. The industry comes from the industryId argument. initData
 * sends the first request straight away, and replies arrive in queryAllCorporateNewsSuccess or
 * showError. The fields page, keyword and resultList link these paths: search and refresh clear
 * the list and restart at page 1, load-more appends the next page of 50, and a failure steps page
 * back.
 */
package io.dcloud.H5007F8C6.fragment.industryChainInfo;

import android.app.Activity;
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
import io.dcloud.H5007F8C6.activity.CustomEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.ChainEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.adapter.ChainEnterpriseAdapter;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllCorporateNews.QueryAllCorporateNewsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllCorporateNews.QueryAllCorporateNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业
 */

public class ChainEnterpriseFragment extends BaseFragment implements QueryAllCorporateNewsView {

    @BindView(R.id.fragment_chain_enterprise_rvList)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_chain_enterprise_et_search)
    EditText etSearch;
    @BindView(R.id.fragment_chain_enterprise_refreshLayout)
    SmartRefreshLayout refreshLayout;
    QueryAllCorporateNewsPresenter queryAllCorporateNewsPresenter;
    ChainEnterpriseAdapter chainEnterpriseAdapter;
    /**
     * The last requested page, counted from 1. Load-more raises it before sending the request.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * The adapter is built with this same list and is given it again in setNewData. Pages are
     * appended here, and item clicks read it by position, so a position matches the tapped row.
     */
    private List<ExtendMap<String,Object>> resultList = new ArrayList<>();
    /**
     * initView overwrites this default with the "industryId" argument, or with 0 if that key is
     * missing. Every request sends it as the first value.
     */
    private int industryId = 1;
    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_enterprise;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        industryId = bundle.getInt("industryId");
        bundle.getString("title");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainEnterpriseAdapter = new ChainEnterpriseAdapter(getActivity(),resultList);
        recyclerView.setAdapter(chainEnterpriseAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; any other action returns false
                // and is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Clearing before the request makes the reply replace the old results instead
                    // of adding to them. The keyword is stored so that later load-more pages stay
                    // on this search.
                    page = 1;
                    resultList.clear();
                    chainEnterpriseAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    // The values sent are industry id, search text, an empty third value, page and
                    // page size; the page is passed as the literal "1".
                    queryAllCorporateNewsPresenter.queryAllCorporateNews(industryId+"",etSearch.getText().toString(),"","1","50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay, this repeats a search with the current text in the box:
                // clear the list, go back to page 1, save the keyword and send the request.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainEnterpriseAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllCorporateNewsPresenter.queryAllCorporateNews(industryId+"",etSearch.getText().toString(),"",""+page,"50");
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
                        // Example: after a search for "x", two load-mores send pages "2" and then
                        // "3", both with keyword "x", even if the box text has changed since the
                        // search.
                        page++;
                        queryAllCorporateNewsPresenter.queryAllCorporateNews(industryId+"",keyword,"",""+page,"50");
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        queryAllCorporateNewsPresenter = new QueryAllCorporateNewsPresenter();
        queryAllCorporateNewsPresenter.attachView(this);
        // same page size as search, refresh and load-more so paging stays aligned
        queryAllCorporateNewsPresenter.queryAllCorporateNews(industryId+"","","","1","50");
    }

    /**
     * Does nothing if the fragment has no activity. Otherwise, on the UI thread, it appends the
     * page, gives the same list back to the adapter, sets the click handler and ends both the
     * refresh and the load-more indicators, whichever one started the request.
     */
    @Override
    public void queryAllCorporateNewsSuccess(final List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{

            resultList.addAll(result);
            chainEnterpriseAdapter.setNewData(resultList);
            chainEnterpriseAdapter.setOnItemClickListener((adapter,view,position)->{
                ExtendMap<String,Object> extendMap = resultList.get(position);
                String entId = extendMap.getString("entId");
                String entName = extendMap.getString("entName");
                Bundle bundle = new Bundle();
                bundle.putString("entId",entId);
                bundle.putString("entName",entName);
                // The null check comes first so equals is never called on null. A null or "0"
                // status opens ChainEnterpriseInfoActivity; any other value opens
                // CustomEnterpriseInfoActivity.
                if (extendMap.getString("customStatus") == null || extendMap.getString("customStatus").equals("0")){
                    forward(ChainEnterpriseInfoActivity.class,bundle);
                }else {
                    forward(CustomEnterpriseInfoActivity.class,bundle);
                }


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

    /**
     * After a failed load-more, this steps page back so the next attempt asks for the same page.
     * For example, if page 3 fails, page returns to 2 and the next load-more requests 3 again.
     * Page 1 stays at 1.
     */
    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

}
