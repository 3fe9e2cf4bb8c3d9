/*
 * Shows a searchable park-tour list that QueryAllTheParkTourPresenter fetches in pages of 50, and
 * reuses AreaCountyIndustrialAdapter over a resultList it shares with the adapter. initData sends
 * the first request for page 1 with no keyword. A search or a pull-to-refresh clears the rows,
 * sets page to 1 and saves the search text; load-more asks for the next page with that saved text.
 * The presenter answers through queryAllTheParkTourSuccess or showError on the UI thread. Success
 * appends rows and ends both indicators, and error rolls page back. Tapping a row opens
 * AreaCountyIndustrialActivity with the row's id and areaType 1.
 */
package io.dcloud.H5007F8C6.fragment.areaCountyPark;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.AreaCountyIndustrialActivity;
import io.dcloud.H5007F8C6.adapter.AreaCountyIndustrialAdapter;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllTheParkTour.QueryAllTheParkTourPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllTheParkTour.QueryAllTheParkTourView;

import java.util.ArrayList;
import java.util.List;

public class TheParkTourFragment extends BaseFragment implements QueryAllTheParkTourView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set up only in initData; the listeners from initView reach the presenter through this field
     * when they fire.
     */
    QueryAllTheParkTourPresenter queryAllTheParkTourPresenter;
    AreaCountyIndustrialAdapter areaCountyIndustrialAdapter;
    //设置查询页数
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * Shared by reference with the adapter and the item-click handler, so a row's position in the
     * adapter is also its index here.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_the_park_tour;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        areaCountyIndustrialAdapter = new AreaCountyIndustrialAdapter(getActivity(), resultList);
        recyclerView.setAdapter(areaCountyIndustrialAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Resetting page and clearing rows before the request means a new search
                    // replaces what is shown instead of adding to it.
                    page = 1;
                    resultList.clear();
                    areaCountyIndustrialAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    // For a first search the request is (text, "1", "50"); later pages come only
                    // from load-more.
                    queryAllTheParkTourPresenter.queryAllTheParkTour(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });
        // The reset waits 500 ms in the delayed task, so the old rows stay on screen until that
        // task runs.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                resultList.clear();
                areaCountyIndustrialAdapter.notifyDataSetChanged();
                page = 1;
                keyword = etSearch.getText().toString();
                queryAllTheParkTourPresenter.queryAllTheParkTour(etSearch.getText().toString(), page + "", "50");
            }, 500);
        });
        // Pages with the keyword saved by the last search or refresh, not the live text box; from
        // page 4 this sends (keyword, "5", "50").
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                page += 1;
                queryAllTheParkTourPresenter.queryAllTheParkTour(keyword, page + "", "50");
            }, 500);
        });

    }

    @Override
    public void initData() {
        super.initData();

        queryAllTheParkTourPresenter = new QueryAllTheParkTourPresenter();
        queryAllTheParkTourPresenter.attachView(this);
        // The same query as an unfiltered first page, in line with the starting values of page and
        // keyword.
        queryAllTheParkTourPresenter.queryAllTheParkTour("", "1", "50");
    }

    /**
     * Replies for a fragment that has already been detached are dropped, since getActivity returns
     * null.
     */
    @Override
    public void queryAllTheParkTourSuccess(List<ExtendMap<String, Object>> listResult) {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Appends instead of replacing, because refresh and search already cleared the list
            // before asking for page 1.
            resultList.addAll(listResult);
            areaCountyIndustrialAdapter.setNewData(resultList);
            // Replaced on every success; the handler reads the id from resultList at the tapped
            // position.
            areaCountyIndustrialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // areaType 1 tells the shared activity that the row came from this list and
                    // not from the industrial list, which sends 0.
                    bundle.putInt("areaType", 1);
                    forward(AreaCountyIndustrialActivity.class, bundle);
                }
            });
            // Called for both indicators, since a reply does not say whether a refresh or a
            // load-more asked for it.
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
     * Keeps page in step with the rows actually loaded when a request fails.
     */
    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Example: a failed load-more from page 3 to 4 brings page back to 3; a failed page 1
            // leaves it at 1, because of the guard.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
