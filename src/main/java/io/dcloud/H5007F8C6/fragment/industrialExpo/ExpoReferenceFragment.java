/*
 * Shows a searchable, pull-to-refresh, paged list of policy references and opens a detail screen
 * for the tapped item. initView connects the search key, refresh and load-more to the presenter.
 * initData creates that presenter after a 100 ms delay and requests page 1. Replies come back
 * through queryAllPolicyReferenceSuccess or showError. The fields page, keyword and resultList are
 * shared by all these paths: search and refresh clear the list and restart at page 1, load-more
 * appends the next page of 20, and a failure steps page back.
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
import io.dcloud.H5007F8C6.mvp.queryAllPolicyReference.QueryAllPolicyReferencePresenter;
import io.dcloud.H5007F8C6.mvp.queryAllPolicyReference.QueryAllPolicyReferenceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策参考
 */

public class ExpoReferenceFragment extends BaseFragment implements QueryAllPolicyReferenceView {

    @BindView(R.id.reList)
    RecyclerView recyclerView;
    @BindView(R.id.et)
    EditText etSearch;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout refreshLayout;
    QueryAllPolicyReferencePresenter queryAllPolicyReferencePresenter;
    ExpoBlueprintAdapter expoBlueprintAdapter;
    /**
     * The last requested page, counted from 1. Load-more raises it before sending the request, so
     * the first load-more after page 1 requests "2".
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * The adapter is built with this list and is given it again in setNewData. Pages are appended
     * to it, search and refresh clear it, and item clicks read it by position.
     */
    List<ExtendMap<String,Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_reference_expo;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        expoBlueprintAdapter = new ExpoBlueprintAdapter(getActivity(),resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // Resetting paging and emptying the list before the request makes the reply
                    // replace the old results instead of adding to them.
                    page = 1;
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(),"1","20");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 500 ms delay, this repeats a search with the current text in the box:
                // clear the list, go back to page 1, save the keyword and request page 1.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllPolicyReferencePresenter.queryAllPolicyReference(etSearch.getText().toString(),""+page,"20");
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
                        // Example: after a search for "a" and two load-mores, page is 3 and the
                        // request is ("a", "3", "20"), even if the box text has changed since the
                        // search.
                        page++;
                        queryAllPolicyReferencePresenter.queryAllPolicyReference(keyword,""+page,"20");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter is created only inside this delayed runnable, so the search, refresh and
        // load-more listeners set up in initView depend on it having run.
        new Handler().postDelayed(()->{
            queryAllPolicyReferencePresenter = new QueryAllPolicyReferencePresenter();
            queryAllPolicyReferencePresenter.attachView(this);
            queryAllPolicyReferencePresenter.queryAllPolicyReference("","1","20");
        },100);
    }

    /**
     * Does nothing if the fragment has no activity. Otherwise, on the UI thread, it appends the
     * returned page to resultList, hands the same list back to the adapter and ends both the
     * refresh and the load-more indicators.
     */
    @Override
    public void queryAllPolicyReferenceSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{
            resultList.addAll(result);
            expoBlueprintAdapter.setNewData(resultList);
            expoBlueprintAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id is read from resultList, which is the list the adapter shows, and the
                    // detail screen is opened with gotoType 3.
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id",tempId);
                    bundle.putInt("gotoType",3);
                    forward(UniversalInfoActivity.class,bundle);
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
     * Undoes the page increment so that the next load-more asks for the same page again. For
     * example, a failed request for page 2 leaves page at 1. Page 1 is never decremented.
     */
    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(()->{
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
