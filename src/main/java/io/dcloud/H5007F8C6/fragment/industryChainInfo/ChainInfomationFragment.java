/*
 * Lists records for one industry id in pages, with keyword search, loaded through
 * QueryAllReferenceInfoPresenter and drawn by ChainInformationAdapter. initData attaches the
 * presenter and loads page 1 unfiltered. The keyboard search action and pull-to-refresh restart
 * from page 1 with the field's text, and load-more fetches the next page for the saved keyword.
 * Each success appends to resultList on the main thread, and failures stop the refresh indicators.
 * Tapping a row marks it in DBManager and opens ChainInformationInfoActivity.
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
import io.dcloud.H5007F8C6.activity.ChainInformationInfoActivity;
import io.dcloud.H5007F8C6.adapter.ChainInformationAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllReferenceInfo.QueryAllReferenceInfoPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllReferenceInfo.QueryAllReferenceInfoView;

import java.util.ArrayList;
import java.util.List;

public class ChainInfomationFragment extends BaseFragment implements QueryAllReferenceInfoView {
    @BindView(R.id.fragment_chain_infomation_rvList)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_chain_infomation_et_search)
    EditText etSearch;
    @BindView(R.id.fragment_chain_infomation_refreshLayout)
    SmartRefreshLayout refreshLayout;

    ChainInformationAdapter chainInformationAdapter;

    QueryAllReferenceInfoPresenter queryAllReferenceInfoPresenter;

    /**
     * The adapter's rows. They are cleared by search and refresh, appended to on success, and read
     * by position when a row is tapped.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    private int industryId = 1;

    /**
     * Current page, from 1. It is reset by search and refresh, raised by load-more before each
     * request, and stepped back by showError when above 1.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_infomation;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        // Requires arguments to be set. A bundle lacking "industryId" gives 0, which then goes out
        // in every request.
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
                    // The list is emptied first since successes only append. Skipping this would
                    // leave the old keyword's rows above the new ones.
                    resultList.clear();
                    chainInformationAdapter.notifyDataSetChanged();
                    // Remembered for load-more, which reads this field rather than the text box.
                    keyword = etSearch.getText().toString();
                    queryAllReferenceInfoPresenter.queryAllReferenceInfo(etSearch.getText().toString(), "" + industryId, "" + 1, "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Delayed 500 ms and run on the main thread via the layout, so the clear, the
                // reset and the request all happen at once after the pull.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainInformationAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllReferenceInfoPresenter.queryAllReferenceInfo(etSearch.getText().toString(), "" + industryId, "" + page, "50");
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
                        // Sends the next page number, e.g. "2" after the first page. If the
                        // request fails, showError undoes this so the same page can be retried.
                        page++;
                        queryAllReferenceInfoPresenter.queryAllReferenceInfo(keyword, "" + industryId, "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        queryAllReferenceInfoPresenter = new QueryAllReferenceInfoPresenter();
        queryAllReferenceInfoPresenter.attachView(this);
        queryAllReferenceInfoPresenter.queryAllReferenceInfo("", "" + industryId, "" + 1, "50");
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
            // Only a failed load-more leaves page above 1 to undo. After a failed search or
            // refresh, page is already 1 and stays there.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllReferenceInfoSuccess(final List<ExtendMap<String, Object>> result) {
        // The callback may arrive off the main thread, so views are touched only inside
        // runOnUiThread. A detached fragment has no activity, and the reply is then dropped.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Every page is added on to what is already shown. The adapter is then handed the
            // whole accumulated list.
            resultList.addAll(result);
            chainInformationAdapter.setNewData(resultList);

            //点击事件
            chainInformationAdapter.setOnItemClickListener((adapter, view, position) -> {
                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");

                // A row not yet recorded under its id and type is saved to DBManager and its title
                // recolored, so the mark is made once. The detail activity opens in every case.
                if (!DBManager.getInstance(getActivity()).queryIsExist(tId, tType)) {
                    TextView tvTitle = view.findViewById(R.id.adapter_chain_information_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(getActivity()).add(tId, tType);
                }

                ExtendMap<String, Object> extendMap = resultList.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                forward(ChainInformationInfoActivity.class, bundle);
            });

            // Both indicators are finished on every success, whichever action started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
