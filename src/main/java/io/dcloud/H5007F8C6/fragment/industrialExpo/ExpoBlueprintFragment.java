/*
 * Shows a searchable, paged list of blueprint entries in a RecyclerView backed by resultList. A
 * keyboard search or a pull-to-refresh clears the list, resets page to 1 and asks
 * QueryAllBlueprintPresenter for 20 items, while load-more asks for the next page using the saved
 * keyword. queryAllBlueprintSuccess appends each page and ends the indicators, and showError steps
 * page back so that a failed page is requested again. Tapping a row opens UniversalInfoActivity
 * with the row's id and gotoType 1.
 */
package io.dcloud.H5007F8C6.fragment.industrialExpo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.UniversalInfoActivity;
import io.dcloud.H5007F8C6.adapter.ExpoBlueprintAdapter;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllBlueprint.QueryAllBlueprintPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllBlueprint.QueryAllBlueprintView;

import java.util.ArrayList;
import java.util.List;

public class ExpoBlueprintFragment extends BaseFragment implements QueryAllBlueprintView {

    @BindView(R.id.et)
    EditText etSearch;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.reList)
    RecyclerView recyclerView;

    QueryAllBlueprintPresenter queryAllBlueprintPresenter;
    ExpoBlueprintAdapter expoBlueprintAdapter;
    /**
     * Holds the 1-based number of the last requested page; load-more raises it before the request
     * and showError lowers it again, so with pages 1 and 2 loaded, a failed request for page 3
     * leaves it at 2.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * The adapter and the click listener both read this list; only search and refresh empty it, so
     * row positions match list indexes.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_blueprint_expo;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        expoBlueprintAdapter = new ExpoBlueprintAdapter(getActivity(), resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The list is cleared and the adapter notified before the request, so the
                    // incoming first page replaces the old rows instead of being appended after
                    // them.
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), "1", "20");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The query is sent 500 ms after the gesture; the indicator stays up until the
                // success or error callback calls finishRefresh.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllBlueprintPresenter.queryAllBlueprint(etSearch.getText().toString(), page + "", "20");
                    }
                },500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        // Sends the saved keyword rather than the field's current text, so text
                        // typed but not submitted does not change which result set is paged.
                        queryAllBlueprintPresenter.queryAllBlueprint(keyword, page + "", "20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        //网络数据加载
        new Handler().postDelayed(() -> {
            //网络数据加载
            queryAllBlueprintPresenter = new QueryAllBlueprintPresenter();
            queryAllBlueprintPresenter.attachView(this);
            // The first load uses an empty keyword, page 1 and 20 items, and is sent 100 ms after
            // initData; the presenter is created and attached inside this same task.
            queryAllBlueprintPresenter.queryAllBlueprint("", "1", "20");
        }, 100);
    }

    @Override
    public void queryAllBlueprintSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        // The callback can arrive after the fragment has left its activity, in which case there is
        // nothing to update.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Each page is appended, so after pages 1 and 2 the list holds up to 40 rows.
            resultList.addAll(result);
            expoBlueprintAdapter.setNewData(resultList);
            // The listener is set again on every success and reads resultList at the tapped
            // position, so it covers rows from all loaded pages.
            expoBlueprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    bundle.putInt("gotoType", 1);
                    forward(UniversalInfoActivity.class, bundle);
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

    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Only a failed load-more is undone here; page 1 is never lowered, so a failed refresh
            // or first load stays on page 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
