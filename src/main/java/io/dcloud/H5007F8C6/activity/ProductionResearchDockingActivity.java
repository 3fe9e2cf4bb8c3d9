/*
 * Holds two searchable lists on one screen, showing one at a time: results from
 * QueryAllCSTADsPresenter in recyclerView and from QueryAllEnterpriseNeedDatabasePresenter in
 * recyclerView2. initData creates both presenters and starts both queries with an empty keyword;
 * the search key on etSearch clears both lists and runs both queries again with the typed text.
 * Each success callback refills its result list on the UI thread and sets an item click listener
 * that reads that same list by position to open a detail screen with the item's id. onSwitch swaps
 * which list is visible and restyles the two switch labels.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.Color;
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

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ProductionResearchDockingAdapter;
import io.dcloud.H5007F8C6.mvp.queryAllCSTADs.QueryAllCSTADsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllCSTADs.QueryAllCSTADsView;
import io.dcloud.H5007F8C6.mvp.queryAllEnterpriseNeedDatabase.QueryAllEnterpriseNeedDatabasePresenter;
import io.dcloud.H5007F8C6.mvp.queryAllEnterpriseNeedDatabase.QueryAllEnterpriseNeedDatabaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * One activity serves as the view for both presenters, so showError and the loading callbacks are
 * shared by both queries.
 */
public class ProductionResearchDockingActivity extends BaseActivity implements QueryAllCSTADsView, QueryAllEnterpriseNeedDatabaseView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.activity_production_research_docking_tv_switch1)
    TextView tvSwitch1;
    @BindView(R.id.activity_production_research_docking_tv_switch2)
    TextView tvSwitch2;

    /**
     * Created in initData; the search listener set in initView calls them.
     */
    QueryAllCSTADsPresenter queryAllCSTADsPresenter;
    QueryAllEnterpriseNeedDatabasePresenter queryAllEnterpriseNeedDatabasePresenter;
    ProductionResearchDockingAdapter productionResearchDockingAdapter;
    ProductionResearchDockingAdapter productionResearchDockingAdapter2;
    /**
     * resultList backs the first adapter and resultList2 the second; the click listeners index
     * these lists by position, so each must match what its adapter shows.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    List<ExtendMap<String, Object>> resultList2 = new ArrayList<>();
    /**
     * Set by onSwitch: 0 while the first list shows, 1 while the second does.
     */
    int switchType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_production_research_docking;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "产研对接");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter is built on its result list, and the success callbacks refill those
        // same lists.
        productionResearchDockingAdapter = new ProductionResearchDockingAdapter(this, resultList);
        recyclerView.setAdapter(productionResearchDockingAdapter);

        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        productionResearchDockingAdapter2 = new ProductionResearchDockingAdapter(this, resultList2);
        recyclerView2.setAdapter(productionResearchDockingAdapter2);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false and get their usual handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    // The old results are cleared first and the adapters told, so the lists stay
                    // empty on screen until the callbacks arrive.
                    resultList.clear();
                    resultList2.clear();
                    productionResearchDockingAdapter.notifyDataSetChanged();
                    productionResearchDockingAdapter2.notifyDataSetChanged();
                    // Both queries take the same text, with the same 1 and 50 arguments as the
                    // first load in initData.
                    queryAllCSTADsPresenter.queryAllCSTADs(etSearch.getText().toString(), "1", "50");
                    queryAllEnterpriseNeedDatabasePresenter.queryAllEnterpriseNeedDatabase(etSearch.getText().toString(), "1", "50");
                    // Returning true marks the search action as handled.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryAllCSTADsPresenter = new QueryAllCSTADsPresenter();
        queryAllCSTADsPresenter.attachView(this);
        // Starts loading the first list as soon as its presenter is attached.
        queryAllCSTADsPresenter.queryAllCSTADs("", "1", "50");
        queryAllEnterpriseNeedDatabasePresenter = new QueryAllEnterpriseNeedDatabasePresenter();
        queryAllEnterpriseNeedDatabasePresenter.attachView(this);
        queryAllEnterpriseNeedDatabasePresenter.queryAllEnterpriseNeedDatabase("", "1", "50");

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures from either query are ignored, so after a failed search the list for that query
     * stays empty.
     */
    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void queryAllCSTADsSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Results replace the old ones and the same list is passed back. The click listener is
            // re-created on every load.
            resultList.clear();
            resultList.addAll(result);
            // Passing resultList itself keeps the rows on screen and the list the click listener
            // reads as the same object; if result holds 3 maps, position 2 opens the third map's
            // id.
            productionResearchDockingAdapter.setNewData(resultList);
            productionResearchDockingAdapter.setOnItemClickListener(new TechnologyItemClickListener(this));

        });
    }

    @Override
    public void queryAllEnterpriseNeedDatabaseSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            resultList2.clear();
            resultList2.addAll(result);
            productionResearchDockingAdapter2.setNewData(resultList2);
            // Same pattern as the first list, reading resultList2.
            productionResearchDockingAdapter2.setOnItemClickListener(new DemandItemClickListener(this));
        });
    }

    public void onSwitch(View view) {
        switch (view.getId()) {
            case R.id.activity_production_research_docking_tv_switch1:
                switchType = 0;
                // The chosen label gets a blue background with white text; the other turns
                // transparent with blue text.
                tvSwitch1.setBackgroundColor(Color.parseColor("#067AD7"));
                tvSwitch2.setBackgroundResource(R.color.color_transparent);
                tvSwitch1.setTextColor(Color.parseColor("#ffffff"));
                tvSwitch2.setTextColor(Color.parseColor("#067AD7"));
                recyclerView.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the hidden list takes up no layout space.
                recyclerView2.setVisibility(View.GONE);
                break;
            case R.id.activity_production_research_docking_tv_switch2:
                switchType = 1;
                tvSwitch1.setBackgroundResource(R.color.color_transparent);
                tvSwitch2.setBackgroundColor(Color.parseColor("#067AD7"));
                tvSwitch1.setTextColor(Color.parseColor("#067AD7"));
                tvSwitch2.setTextColor(Color.parseColor("#ffffff"));
                recyclerView.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
                break;
        }
    }

    // Opens the technology detail screen for the clicked item of the first list
    static class TechnologyItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Holds the activity to reach its current resultList on each click.
         */
        final ProductionResearchDockingActivity activity;

        TechnologyItemClickListener(ProductionResearchDockingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes resultList, which the first adapter also shows, so the id belongs
            // to the tapped row.
            String tempId = this.activity.resultList.get(position).getString("id");
            Bundle bundle = new Bundle();
            bundle.putString("id", tempId);
            // The id travels under the key id in the bundle handed to forward.
            this.activity.forward(TechnologyScreenActivity.class, bundle);
        }
    }

    // Opens the demand detail screen for the clicked item of the second list
    static class DemandItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        final ProductionResearchDockingActivity activity;

        DemandItemClickListener(ProductionResearchDockingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Same as above, but against resultList2 and RDDemandBaseActivity.
            String tempId = this.activity.resultList2.get(position).getString("id");
            Bundle bundle = new Bundle();
            bundle.putString("id", tempId);
            this.activity.forward(RDDemandBaseActivity.class, bundle);
        }
    }
}
