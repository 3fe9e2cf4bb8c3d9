/*
 * Shows a searchable county-industrial list that loads in pages of 50 through
 * QueryAllCountyIndustrialPresenter and adds each page to resultList, a list it shares with the
 * adapter. initData makes the presenter and asks for page 1 with an empty keyword. A search action
 * or pull-to-refresh empties the list, sets page back to 1 and saves the keyword; load-more raises
 * page and reuses the saved keyword. Replies arrive at queryAllCountyIndustrialSuccess or
 * showError, which switch to the UI thread: success appends rows and stops both indicators, error
 * moves page back. Tapping a row opens AreaCountyIndustrialActivity with the row's id and areaType
 * 0.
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
import io.dcloud.H5007F8C6.mvp.queryAllCountyIndustrial.QueryAllCountyIndustrialPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllCountyIndustrial.QueryAllCountyIndustrialView;

import java.util.ArrayList;
import java.util.List;

public class AreaCountyIndustrialFragment extends BaseFragment implements QueryAllCountyIndustrialView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initData; the search, refresh and load-more listeners set up in initView all call
     * through this field.
     */
    QueryAllCountyIndustrialPresenter queryAllCountyIndustrialPresenter;
    AreaCountyIndustrialAdapter areaCountyIndustrialAdapter;
    //设置查询页数
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * The same list object the adapter gets in initView, so clearing it and calling
     * notifyDataSetChanged empties the screen at once, and each success appends to it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_area_county_industrial;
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
                    // Going back to page 1 and clearing first keeps new results from landing after
                    // rows of an older query; for example, after pages 1 to 3 are shown, a search
                    // shows only the new page 1.
                    page = 1;
                    resultList.clear();
                    areaCountyIndustrialAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    // Page and size go over as strings: page 1 becomes "1", with a fixed size of
                    // "50".
                    queryAllCountyIndustrialPresenter.queryAllCountyIndustrial(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });
        // The 500 ms postDelayed runs the reload on the layout's view thread after a short pause;
        // the list is cleared only when that delayed task runs.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                resultList.clear();
                areaCountyIndustrialAdapter.notifyDataSetChanged();
                page = 1;
                keyword = etSearch.getText().toString();
                queryAllCountyIndustrialPresenter.queryAllCountyIndustrial(etSearch.getText().toString(), page + "", "50");
            }, 500);
        });
        // Uses the saved keyword rather than the text box, so text typed but not submitted doesn't
        // change the query in mid paging; with keyword "abc" on page 2 this asks for ("abc", "3",
        // "50").
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.getLayout().postDelayed(() -> {
                page += 1;
                queryAllCountyIndustrialPresenter.queryAllCountyIndustrial(keyword, page + "", "50");
            }, 500);
        });

    }

    @Override
    public void initData() {
        super.initData();

        queryAllCountyIndustrialPresenter = new QueryAllCountyIndustrialPresenter();
        queryAllCountyIndustrialPresenter.attachView(this);
        // Matches the field defaults page 1 and keyword "", so a first load-more asks for page 2
        // of the same unfiltered query.
        queryAllCountyIndustrialPresenter.queryAllCountyIndustrial("", "1", "50");
    }

    /**
     * If the fragment is no longer attached, getActivity is null and the page is thrown away, with
     * the refresh indicators left unfinished.
     */
    @Override
    public void queryAllCountyIndustrialSuccess(List<ExtendMap<String, Object>> listResult) {


        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            resultList.addAll(listResult);
            // Passes the same list back, so the adapter now holds all pages loaded so far and
            // redraws them.
            areaCountyIndustrialAdapter.setNewData(resultList);
            // Set again on each success, replacing the previous listener; the position indexes
            // resultList directly because the adapter shares it.
            areaCountyIndustrialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    // areaType 0 marks a county-industrial row, while TheParkTourFragment opens
                    // the same activity with 1.
                    bundle.putInt("areaType", 0);
                    forward(AreaCountyIndustrialActivity.class, bundle);
                }
            });
            // Both are finished because this callback can't tell whether a refresh or a load-more
            // caused the request.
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
     * Undoes the page step of a failed load-more so that the next attempt asks for the same page
     * again.
     */
    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Example: load-more moves page from 2 to 3 and fails, so page goes back to 2 and the
            // next pull asks for 3 again; the guard keeps page at 1 after a failed first page.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
