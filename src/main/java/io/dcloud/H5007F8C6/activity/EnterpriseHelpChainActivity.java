/*
 * Shows a banner carousel and a paged, searchable list of enterprise demand records, and opens a
 * detail screen when a banner or a row is tapped. initData attaches two presenters and makes the
 * first banner request and the first list request with an empty keyword. Their answers come back
 * through bannerSuccess, queryAllEnterpriseDemandsSuccess and showError, and each of these moves
 * to the UI thread. Search, pull-to-refresh and load-more all share page, keyword, isLoadingMore
 * and resultList: search and refresh clear the list and start again at page 1, while load-more
 * advances page and appends. showError rolls page back after a failed load-more, so the next
 * attempt asks for the same page again.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.EnterpriseHelpChainAdapter;
import io.dcloud.H5007F8C6.mvp.banner.BannerListPresenter;
import io.dcloud.H5007F8C6.mvp.banner.BannerListView;
import io.dcloud.H5007F8C6.mvp.queryAllEnterpriseDemands.QueryAllEnterpriseDemandsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllEnterpriseDemands.QueryAllEnterpriseDemandsView;
import io.dcloud.H5007F8C6.tools.MyImageLoader;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseHelpChainActivity extends BaseActivity implements BannerListView, QueryAllEnterpriseDemandsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_enterprise_help_chain_et_search)
    EditText etSearch;
    @BindView(R.id.activity_enterprise_help_chain_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    Banner mBanner;

    BannerListPresenter bannerListPresenter;
    QueryAllEnterpriseDemandsPresenter queryAllEnterpriseDemandsPresenter;

    MyImageLoader imageLoader = new MyImageLoader();
    /**
     * Kept so a banner click can look up the record id by position; bannerSuccess builds the image
     * list from it in the same order and with the same size.
     */
    List<ExtendMap<String, Object>> bannerResult;

    /**
     * Page number of the latest list request: it starts at 1, search and refresh reset it,
     * load-more increments it, and showError decrements it if that load-more fails.
     */
    int page = 1;
    /**
     * Set just before a load-more request and cleared by either answer, so showError can tell
     * whether page was advanced and has to be undone.
     */
    boolean isLoadingMore = false;
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * Backing list shared with the adapter. Rows from every answer are appended, so it grows page
     * by page until a search or refresh clears it; item clicks index into it by adapter position.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    EnterpriseHelpChainAdapter enterpriseHelpChainAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_help_chain;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "企业帮扶");
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true).init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        enterpriseHelpChainAdapter = new EnterpriseHelpChainAdapter(this, resultList);
        recyclerView.setAdapter(enterpriseHelpChainAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed; any other editor action returns false so its
                // default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // The old rows are cleared and the adapter notified before the request, so
                    // results for the previous keyword disappear at once instead of being mixed
                    // with the new rows that the answer appends.
                    resultList.clear();
                    enterpriseHelpChainAdapter.notifyDataSetChanged();
                    // Saving the typed text here lets later load-more requests keep asking for
                    // this same search, even if the field is edited afterwards.
                    keyword = etSearch.getText().toString();
                    queryAllEnterpriseDemandsPresenter.queryAllEnterpriseDemands(etSearch.getText().toString(), "1", "50");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // After a 500 ms delay on the refresh layout's view, this does the same
                // clear-and-reload as a search on the field's current text, starting at page 1.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        enterpriseHelpChainAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllEnterpriseDemandsPresenter.queryAllEnterpriseDemands(etSearch.getText().toString(), page + "", "50");
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is set before page++ so showError knows to roll back: for
                        // example page 3 becomes 4 here, and a failure returns it to 3.
                        isLoadingMore = true;
                        page++;
                        // Uses the saved keyword rather than the field text, so each new page
                        // matches the list already shown.
                        queryAllEnterpriseDemandsPresenter.queryAllEnterpriseDemands(keyword, page + "", "50");
                    }
                }, 500);
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        bannerListPresenter.bannerList("2");

        queryAllEnterpriseDemandsPresenter = new QueryAllEnterpriseDemandsPresenter();
        queryAllEnterpriseDemandsPresenter.attachView(this);
        // The first load uses an empty keyword, which matches the initial value of keyword, so
        // load-more continues the unfiltered list.
        queryAllEnterpriseDemandsPresenter.queryAllEnterpriseDemands("", "1", "50");
    }

    @Override
    public void bannerSuccess(final List<ExtendMap<String, Object>> result) {
        bannerResult = result;
        // Each record's "banner" value is prefixed with AppConfig.BASE_IMAGE_URL to form an image
        // URL. The loop keeps the records' order, so banner position i maps back to
        // bannerResult.get(i).
        runOnUiThread(() -> {
            List<String> list_path = new ArrayList<>();
            for (ExtendMap<String, Object> extendMap : result) {
                list_path.add(AppConfig.BASE_IMAGE_URL + extendMap.getString("banner"));
            }
            initBanner(list_path);
        });
    }

    private void initBanner(List<String> list_path) {

        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(list_path);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerResult directly, which works because the image list was
                // built one-for-one from it.
                String tempId = bannerResult.get(position).getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                forward(NotificationInfoActivity.class, bundle);
            }
        });
        mBanner.start();

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Either presenter's failures land here. The page rollback applies only while a load-more
        // is pending, and both indicators are always finished so the refresh layout does not stay
        // stuck spinning.
        runOnUiThread(() -> {
            if (isLoadingMore) {
                isLoadingMore = false;
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryAllEnterpriseDemandsSuccess(final List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            isLoadingMore = false;
            // Rows are appended rather than replaced: a first-page answer arrives after search or
            // refresh has already cleared the list, and a load-more page extends the earlier ones.
            resultList.addAll(result);
            enterpriseHelpChainAdapter.setNewData(resultList);
            // The listener reads resultList when the click happens, so it always sees the current
            // rows.
            enterpriseHelpChainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String tempId = resultList.get(position).getString("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", tempId);
                    forward(EnterpriseHelpInfoActivity.class, bundle);
                }
            });
            // Both indicators are finished so the answer ends whichever gesture, refresh or
            // load-more, started the request.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    public void onAddEnterprise(View view) {
        forward(AddEnterpriseDemandsActivity.class);
    }
}
