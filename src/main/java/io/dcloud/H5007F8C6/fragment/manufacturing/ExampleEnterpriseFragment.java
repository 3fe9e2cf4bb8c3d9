/*
 * Shows one of three paged lists (enterprise entries, policy papers or information items) in a
 * single RecyclerView, chosen by the integer "aiType" argument. initView picks the adapter for
 * that type and wires up search, pull-to-refresh and load-more. Each of these sets page and
 * keyword and then calls initData, which builds a fresh presenter for the type and asks for 50
 * rows of that page. The presenter answers through a view callback, which moves to the UI thread,
 * appends the rows to the shared resultList, rebinds the item click handler and stops the refresh
 * or load-more animation.
 */
package io.dcloud.H5007F8C6.fragment.manufacturing;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import io.dcloud.H5007F8C6.activity.CustomEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.ChainEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.ExampleEnterpriseActivity;
import io.dcloud.H5007F8C6.adapter.AboutInformationAdapter;
import io.dcloud.H5007F8C6.adapter.ExampleEnterpriseAdapter;
import io.dcloud.H5007F8C6.adapter.PolicyPaperAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllCorporateNews.QueryAllCorporateNewsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllCorporateNews.QueryAllCorporateNewsView;
import io.dcloud.H5007F8C6.mvp.queryAllIMInformation_101.QueryAllIMInformation_101Presenter;
import io.dcloud.H5007F8C6.mvp.queryAllIMInformation_101.QueryAllIMInformation_101View;
import io.dcloud.H5007F8C6.mvp.queryAllPolicyPapere_101.QueryAllPolicyPapere_101Presenter;
import io.dcloud.H5007F8C6.mvp.queryAllPolicyPapere_101.QueryAllPolicyPapere_101View;

import java.util.ArrayList;
import java.util.List;

public class ExampleEnterpriseFragment extends BaseFragment
        implements QueryAllCorporateNewsView, QueryAllPolicyPapere_101View, QueryAllIMInformation_101View {
    @Override
    public int getRootLayout() {
        return R.layout.fragment_example_enterprise;
    }

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number, sent as a string in every request. Search and refresh reset it to 1,
     * load-more adds one, and showError takes one back off when it is above 1.
     */
    int page = 1;
    /**
     * Holds the search text of the last search or refresh, used by every request.
     */
    private String keyword = "";
    /**
     * Shared by whichever adapter is active. Every success callback appends to it, so rows build
     * up across pages until a search or refresh clears it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Presenters are replaced on every initData call, so these fields only hold the most recent
     * one for their list type.
     */
    QueryAllCorporateNewsPresenter queryAllCorporateNewsPresenter;
    ExampleEnterpriseAdapter exampleEnterpriseAdapter;

    PolicyPaperAdapter policyPaperAdapter;
    AboutInformationAdapter aboutInformationAdapter;

    QueryAllPolicyPapere_101Presenter queryAllPolicyPapere_101Presenter;

    QueryAllIMInformation_101Presenter queryAllIMInformation_101Presenter;

    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Stays -1 until initView reads the argument. Only 0, 1 and 2 select an adapter in initView
     * and a request in initData; any other value matches no branch in either switch.
     */
    private int aiType = -1;

    @Override
    protected void initView(View rootView) {

        // Bundle.getInt returns 0 when the key is absent, so arguments without "aiType" select the
        // enterprise list.
        aiType = getArguments().getInt("aiType");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        switch (aiType) {
            case 0:
                exampleEnterpriseAdapter = new ExampleEnterpriseAdapter(getActivity(), resultList);
                recyclerView.setAdapter(exampleEnterpriseAdapter);
                break;
            case 1:
                policyPaperAdapter = new PolicyPaperAdapter(getActivity(), resultList);
                recyclerView.setAdapter(policyPaperAdapter);
                break;
            case 2:
                aboutInformationAdapter = new AboutInformationAdapter(getActivity(), resultList);
                recyclerView.setAdapter(aboutInformationAdapter);
                break;
        }


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query. Returning false for other
                // actions leaves them to the EditText's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The old rows are cleared and the adapter notified before the request, so
                    // they vanish at once; the new page is appended later by the success callback.
                    resultList.clear();
                    recyclerView.getAdapter().notifyDataSetChanged();
                    // The keyword is captured here, so text edited in the box without pressing
                    // search is not used by later load-more requests.
                    keyword = etSearch.getText().toString();
                    initData();
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reload runs 500 ms later on the layout's message queue. Like search, it
                // re-reads the search box, so text typed but not submitted is used here.
                refreshLayout.getLayout().postDelayed(new Runnable() {


                    @Override
                    public void run() {
                        resultList.clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        initData();
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {


                    @Override
                    public void run() {


                        // Load-more keeps the current keyword and rows. For example, after pages 1
                        // and 2 (100 rows) page becomes 3, and its rows are appended after the
                        // first 100.
                        page = page + 1;
                        initData();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Each call creates and attaches a new presenter for the active list type. The text of the
        // last search or refresh is sent, empty until the first search.
        switch (aiType) {
            case 0:
                queryAllCorporateNewsPresenter = new QueryAllCorporateNewsPresenter();
                queryAllCorporateNewsPresenter.attachView(this);
                // page + "" sends the page as a decimal string; page 3 sends "3" with a fixed page
                // size of "50".
                queryAllCorporateNewsPresenter.queryAllCorporateNews("0", keyword, "1", page + "", "50");
                break;
            case 1:
                queryAllPolicyPapere_101Presenter = new QueryAllPolicyPapere_101Presenter();
                queryAllPolicyPapere_101Presenter.attachView(this);
                queryAllPolicyPapere_101Presenter.queryAllPolicyPapere_101(keyword, page + "", "50");
                break;
            case 2:
                queryAllIMInformation_101Presenter = new QueryAllIMInformation_101Presenter();
                queryAllIMInformation_101Presenter.attachView(this);
                queryAllIMInformation_101Presenter.queryAllIMInformation_101(keyword, page + "", "50");
                break;
        }
    }

    /**
     * Both loading hooks are empty, so the SmartRefreshLayout animation is the only progress
     * shown.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // getActivity() is null once the fragment is detached. The result is then dropped and page
        // is left as it was.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The decrement only happens above 1, so a failed first page keeps page at 1. A failed
            // load of page 4 sets page back to 3, so the next load-more asks for page 4 again.
            // Both finish calls run because either animation may be active.
            if (page > 1) {
                page = page - 1;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllCorporateNewsSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The adapter is given the whole accumulated resultList, not just the new page.
            resultList.addAll(result);
            exampleEnterpriseAdapter.setNewData(resultList);
            // The click listener is set again on every page; each call replaces the earlier one,
            // and it reads positions from resultList.
            exampleEnterpriseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    String tempId = extendMap.getString("entId");
                    Bundle bundle = new Bundle();
                    bundle.putString("entId", tempId);
                    bundle.putString("entName", extendMap.getString("entName"));
                    // A non-null customStatus other than "0" (for example "2") opens
                    // CustomEnterpriseInfoActivity; null or "0" opens ChainEnterpriseInfoActivity.
                    // Both get entId and entName.
                    if (extendMap.getString("customStatus") != null && !extendMap.getString("customStatus").equals("0")) {
                        forward(CustomEnterpriseInfoActivity.class, bundle);
                    } else {
                        forward(ChainEnterpriseInfoActivity.class, bundle);
                    }

                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllPolicyPapere_101Success(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            resultList.addAll(result);
            policyPaperAdapter.setNewData(resultList);
            policyPaperAdapter.setOnItemClickListener((adapter, view, position) -> {

                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");
                // The first click on an item with a non-empty id that DBManager has not recorded
                // turns its title grey (#737373) and stores the id/type pair, so the read mark
                // persists. Items already recorded or without an id are left as they are.
                // Navigation happens in every case.
                if (!DBManager.getInstance(getActivity()).queryIsExist(tId, tType)) {
                    if (!TextUtils.isEmpty(tId)) {
                        TextView tvTitle = view.findViewById(R.id.adapter_policy_paper_item_tv_name);
                        tvTitle.setTextColor(Color.parseColor("#737373"));
                        DBManager.getInstance(getActivity()).add(tId, tType);
                    }
                }
                ExtendMap<String, Object> extendMap = resultList.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                // infoType 1 marks a policy-paper item. The information list sends 2 to the same
                // ExampleEnterpriseActivity.
                bundle.putInt("infoType", 1);
                forward(ExampleEnterpriseActivity.class, bundle);
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllIMInformation_101Success(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            resultList.addAll(result);
            aboutInformationAdapter.setNewData(resultList);
            aboutInformationAdapter.setOnItemClickListener((adapter, view, position) -> {

                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");
                // Same read-marking as the policy list, but it looks up the title through the
                // information item's own view id.
                if (!DBManager.getInstance(getActivity()).queryIsExist(tId, tType)) {
                    if (!TextUtils.isEmpty(tId)) {
                        TextView tvTitle = view.findViewById(R.id.adapter_about_information_item_tv_name);
                        tvTitle.setTextColor(Color.parseColor("#737373"));
                        DBManager.getInstance(getActivity()).add(tId, tType);
                    }
                }
                ExtendMap<String, Object> extendMap = resultList.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                // infoType 2 tells ExampleEnterpriseActivity the id comes from the information
                // list.
                bundle.putInt("infoType", 2);
                forward(ExampleEnterpriseActivity.class, bundle);
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
