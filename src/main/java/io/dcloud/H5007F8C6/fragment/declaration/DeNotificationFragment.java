/*
 * Lists project notices from a paged query presenter, fifty rows per page, with keyboard search,
 * pull-to-refresh and load-more. initView creates the adapter and wires the three triggers, and
 * initData, which runs after it, attaches the presenter, clears the list and requests page 1 with
 * an empty search. Search and refresh reset page to 1, empty the list and save the typed text in
 * keyword; load-more raises page and reuses that keyword. A successful response appends rows and
 * sets an item click that records the item locally and opens its detail activity, while an error
 * shows a toast and rolls the page back.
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
import io.dcloud.H5007F8C6.activity.DeNotificationInfoActivity;
import io.dcloud.H5007F8C6.adapter.DeNotificationAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllProjectNotice.QueryAllProjectNoticePresenter;
import io.dcloud.H5007F8C6.mvp.queryAllProjectNotice.QueryAllProjectNoticeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申报通知Fragment
 */
public class DeNotificationFragment extends BaseFragment implements QueryAllProjectNoticeView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;

    QueryAllProjectNoticePresenter queryAllProjectNoticePresenter;
    /**
     * Held by reference by the adapter, so changes here appear on screen after a notify or
     * setNewData.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    DeNotificationAdapter deNotificationAdapter;
    /**
     * 1-based number of the page last requested; a failed load-more lowers it again in showError.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";

    @Override
    public int getRootLayout() {
        return R.layout.fragment_de_notification;
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        deNotificationAdapter = new DeNotificationAdapter(getActivity(), resultList);
        recyclerView.setAdapter(deNotificationAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false and
                // keeps its default behavior.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                   /* 隐藏软键盘*/
                    hideKeyboard(etSearch);
                    page = 1;
                    // The old rows are removed and the view redrawn first, so the results of the
                    // new search start from an empty list.
                    resultList.clear();
                    deNotificationAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    // With page reset, this asks for page "1" with size "50" using the typed text.
                    queryAllProjectNoticePresenter.queryAllProjectNotice(etSearch.getText().toString(), page + "", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay on the refresh layout's view the list is emptied, paging
                // restarts at 1 and the current box text becomes the keyword.
                refreshLayout.getLayout().postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        deNotificationAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllProjectNoticePresenter.queryAllProjectNotice(etSearch.getText().toString(), page + "", "50");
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
                        // With keyword "abc" and page 1, a load-more requests ("abc", "2", "50");
                        // text typed since the last search is ignored until a search or refresh.
                        page = page + 1;
                        queryAllProjectNoticePresenter.queryAllProjectNotice(keyword, page + "", "50");
                    }

                }), 500);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();

        // The listeners set in initView call this presenter; it is assigned in initData, which
        // onCreateView calls right after initView.
        queryAllProjectNoticePresenter = new QueryAllProjectNoticePresenter();
        queryAllProjectNoticePresenter.attachView(this);
        page = 1;
        resultList.clear();
        // initView has already built the adapter, so this notify redraws the emptied list before
        // the first request.
        deNotificationAdapter.notifyDataSetChanged();
        // The first request uses an empty search and page 1, matching the initial keyword and the
        // reset page.
        queryAllProjectNoticePresenter.queryAllProjectNotice("", "1", "50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // The callback may come off the main thread, so the toast is posted to the UI thread; it is
        // skipped once the fragment is detached.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The error text is shown as a short toast before the paging rollback.
            showToast(errorMsg);
            // Only a failed load-more has page above 1, so page 4 failing returns it to 3 and the
            // next load-more asks for 4 again; a failed first page stays at 1.
            if (page > 1) {
                page--;
            }
            // Both indicators are finished because the failure may belong to either a refresh or a
            // load-more.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllProjectNoticeSuccess(List<ExtendMap<String, Object>> result) {
        // Posted to the UI thread because the presenter callback may arrive elsewhere;
        // skipped once the fragment is detached.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Returned rows are added after the existing ones; search and refresh cleared the list
            // beforehand, so page 1 starts a fresh list.
            resultList.addAll(result);
            deNotificationAdapter.setNewData(resultList);
            // The listener is set again on every success and reads resultList when clicked, so
            // position refers to the list as it is at that moment.
            deNotificationAdapter.setOnItemClickListener((adapter, view, position) -> {
                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");
                // An id and type pair not yet in the local database gets its title recolored and
                // is stored; a pair already stored skips both steps.
                if (DBManager.getInstance(getActivity()).queryIsExist(tId, tType) != true) {
                    TextView tvTitle = view.findViewById(R.id.adapter_de_notification_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(getActivity()).add(tId, tType);
                }
                // The item's id is passed to the detail activity under the key "id".
                ExtendMap<String, Object> extendMap = resultList.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                forward(DeNotificationInfoActivity.class, bundle);
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
