/*
 * Shows products in a two-column picture grid with search, pull-to-refresh and load-more, 50
 * records per page. resultList collects the records of every page, and pictureList is rebuilt from
 * it after each reply so that grid position i is record i. A tap queries that product by id, and
 * queryProductinforByIdSuccess forwards its fields to IndustrialProductsInfoActivity. The
 * listeners and callbacks share page, keyword and isLoadingMore: search and refresh go back to
 * page 1 and clear resultList, load-more increments page, and showError undoes that increment when
 * a load-more fails.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ChainEnterpriseGridViewAdapter;
import io.dcloud.H5007F8C6.mvp.queryAllProductinfor.QueryAllProductinforPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllProductinfor.QueryAllProductinforView;
import io.dcloud.H5007F8C6.mvp.queryProductinforById.QueryProductinforByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryProductinforById.QueryProductinforByIdView;

import java.util.ArrayList;
import java.util.List;

/**
 * 工业产品：产品图片宫格（按产品名称检索，下拉刷新、上拉加载，每页 50 条），
 * 点击按ID查询产品后进入产品详情。
 */
public class IndustrialProductActivity extends BaseActivity implements QueryAllProductinforView, QueryProductinforByIdView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tvNull)
    TextView tvNull;

    QueryAllProductinforPresenter queryAllProductinforPresenter;
    QueryProductinforByIdPresenter queryProductinforByIdPresenter;
    /**
     * One-based page number, sent to the presenter as a string.
     */
    int page = 1;
    /**
     * Set only by load-more, so showError can tell whether page was incremented and needs undoing.
     */
    boolean isLoadingMore = false;
    /**
     * 上次检索或刷新时的检索词，供加载更多使用。
     */
    private String keyword = "";
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Image URLs in the same order as resultList; the grid adapter holds this exact list instance.
     */
    private List<String> pictureList = new ArrayList<>();
    private ChainEnterpriseGridViewAdapter gridViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industrial_product;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "工业产品");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        tvNull.setText("暂无数据");
        tvNull.setVisibility(View.GONE);
        gridView.setNumColumns(2);
        gridViewAdapter = new ChainEnterpriseGridViewAdapter(this, pictureList);
        gridView.setAdapter(gridViewAdapter);
        // 宫格位置与 resultList 一一对应
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Search and refresh clear resultList without touching the grid, so old pictures stay
            // visible until the reply arrives, and this check ignores taps on them.
            if (position < resultList.size()) {
                queryProductinforByIdPresenter.queryProductinforById(resultList.get(position).getString("id"));
            }
        });

        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // The grid is not notified here, so it keeps showing the old items until
                    // queryAllProductinforSuccess rebuilds pictureList.
                    page = 1;
                    resultList.clear();
                    keyword = etSearch.getText().toString();
                    queryAllProductinforPresenter.queryAllProductinfor(etSearch.getText().toString(), "" + page, "50");
                    return true;
                }
                return false;
            }
        });

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload starts 500 ms after the pull gesture.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllProductinforPresenter.queryAllProductinfor(etSearch.getText().toString(), "" + page, "50");
                    }
                }, 500);
            }
        });

        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadingMore = true;
                        // page is incremented before the request, and the saved keyword is used
                        // instead of the box text, so typing "x" after searching "steel" still
                        // loads page 2 of "steel".
                        page++;
                        queryAllProductinforPresenter.queryAllProductinfor(keyword, "" + page, "50");
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryProductinforByIdPresenter = new QueryProductinforByIdPresenter();
        queryProductinforByIdPresenter.attachView(this);

        queryAllProductinforPresenter = new QueryAllProductinforPresenter();
        queryAllProductinforPresenter.attachView(this);
        // The first load uses an empty keyword, page 1 and size 50.
        queryAllProductinforPresenter.queryAllProductinfor("", "1", "50");
    }

    @Override
    public void queryAllProductinforSuccess(List<ExtendMap<String, Object>> companies) {
        runOnUiThread(() -> {
            isLoadingMore = false;
            // Each reply is appended to the records, so page 1 with 50 records and page 2 with 20
            // give 70 records and 70 pictures.
            resultList.addAll(companies);
            pictureList.clear();
            // pictureList is rebuilt from every record instead of only the new ones.
            for (int i = 0; i < resultList.size(); i++) {
                pictureList.add(resultList.get(i).getString("imgUrl"));
            }
            gridViewAdapter.notifyDataSetChanged();
            // 无数据
            tvNull.setVisibility(resultList.size() == 0 ? View.VISIBLE : View.GONE);

            // Both indicators are finished because this reply may have come from either gesture.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryProductinforByIdSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // 与企业详情里的产品宫格传给产品详情的字段相同
            Bundle bundle = new Bundle();
            // The detail page reads these keys: "title" holds entName, "person" holds contactor
            // and "phone" holds contactMobile.
            bundle.putString("imgUrl", result.getString("imgUrl"));
            bundle.putString("productName", result.getString("productName"));
            bundle.putString("standrad", result.getString("standrad"));
            bundle.putString("title", result.getString("entName"));
            bundle.putString("person", result.getString("contactor"));
            bundle.putString("phone", result.getString("contactMobile"));
            bundle.putString("remark", result.getString("remark"));
            forward(IndustrialProductsInfoActivity.class, bundle);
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
        runOnUiThread(() -> {
            showToast(errorMsg);
            // A failed load-more sets page back, so page 3 returns to 2 and the next load-more
            // asks for page 3 again; a failed search or refresh leaves page at 1.
            if (isLoadingMore) {
                isLoadingMore = false;
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
