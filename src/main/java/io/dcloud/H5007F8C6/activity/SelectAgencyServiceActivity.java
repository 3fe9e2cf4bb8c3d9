/*
 * Lists the enterprises for one service class, with keyword search, pull-to-refresh and paged
 * load-more of 50 rows per request. The class and the title come from the launching intent's
 * extras "serviceClass" and "serviceName". initData creates the presenter and requests page 1 with
 * no keyword. Search and refresh clear the list and request page 1 with the current text, while
 * load-more increments page and reuses the stored keyword. Results arrive in
 * queryAllServiceLogoSuccess, which appends them; showError rolls the page back, and both
 * callbacks stop the indicators on the UI thread.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ChainEnterpriseAdapter;
import io.dcloud.H5007F8C6.mvp.queryAllServiceLogo.QueryAllServiceLogoPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllServiceLogo.QueryAllServiceLogoView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：选择查询业务的界面
 */
public class SelectAgencyServiceActivity extends BaseActivity implements QueryAllServiceLogoView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    QueryAllServiceLogoPresenter queryAllServiceLogoPresenter;
    /**
     * Page number of the latest request. It starts at 1 and is reset to 1 by search and refresh.
     */
    int page=1;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword="";
    /**
     * Backing list shared with the adapter. Each success appends to it, and it is cleared before
     * every fresh page-1 request.
     */
    List<ExtendMap<String,Object>> resultList=new ArrayList<>();
    ChainEnterpriseAdapter chainEnterpriseAdapter;

    String serviceClass="";
    String serviceName="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_agency_service;
    }

    @Override
    public void initView() {
        Bundle bundle=getIntent().getExtras();
        // The launching intent must carry extras, because getExtras is dereferenced directly.
        serviceClass=bundle.getString("serviceClass");
        serviceName=bundle.getString("serviceName");

        setToolbar(toolbar, tvTitle, serviceName);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        chainEnterpriseAdapter = new ChainEnterpriseAdapter(this, resultList);
        recyclerView.setAdapter(chainEnterpriseAdapter);

        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    hideKeyboard(etSearch);
                    // Resetting the page and clearing the rows first keeps old results from mixing
                    // with the new search. The text is stored in keyword so load-more stays on
                    // this search: after searching "abc", load-more asks for page 2 of "abc" even
                    // if the box was edited since.
                    page=1;
                    resultList.clear();
                    chainEnterpriseAdapter.notifyDataSetChanged();
                    keyword=etSearch.getText().toString();
                    queryAllServiceLogoPresenter.queryAllServiceLogo(serviceClass,etSearch.getText().toString(),"1","50");
                    return true;
                }
                return false;
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request and the clearing both run 500 ms later inside the posted task, so
                // the old rows stay visible until then.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        chainEnterpriseAdapter.notifyDataSetChanged();
                        page=1;
                        keyword=etSearch.getText().toString();
                        queryAllServiceLogoPresenter.queryAllServiceLogo(serviceClass,etSearch.getText().toString(),page+"","50");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is incremented before the request. If the request fails,
                        // showError decrements it, so the same page is retried: a failed page 2
                        // drops back to 1, and the next load-more asks for page 2 again.
                        page++;
                        queryAllServiceLogoPresenter.queryAllServiceLogo(serviceClass,keyword,page+"","50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllServiceLogoPresenter=new QueryAllServiceLogoPresenter();
        queryAllServiceLogoPresenter.attachView(this);
        // The first load runs only after attachView. The search and refresh listeners also use
        // this presenter, so they depend on initData having run.
        queryAllServiceLogoPresenter.queryAllServiceLogo(serviceClass,"","1","50");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        SelectAgencyServiceActivity.this.runOnUiThread(()->{
            // The guard keeps page at 1 or above when a first-page request fails.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllServiceLogoSuccess(List<ExtendMap<String, Object>> result) {
        SelectAgencyServiceActivity.this.runOnUiThread(()->{
            // Rows are appended rather than replaced, so later pages follow earlier ones.
            // setNewData hands the same list back to the adapter.
            resultList.addAll(result);
            chainEnterpriseAdapter.setNewData(resultList);
            // The item listener is set again on each success. It reads resultList at the clicked
            // position, so it always sees the current rows.
            chainEnterpriseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    String tempId = extendMap.getString("entId");
                    Bundle bundle = new Bundle();
                    bundle.putString("entId", tempId);
                    bundle.putString("entName", extendMap.getString("entName"));
                    // Any non-null customStatus other than "0" opens the custom enterprise info
                    // screen. Null or "0" opens the chain enterprise info screen.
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
}
