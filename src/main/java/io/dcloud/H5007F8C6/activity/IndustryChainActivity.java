/*
 * Lists industry chains in three grids and opens a chain's detail screen when an item is tapped.
 * Each grid gets its own IndustryChainAdapter, built with a distinct second argument (0, 1 or 2).
 * On a tap, the handler reads that position's id and text from the adapter's idList and textList.
 * It passes them as the "industryId" and "title" extras to IndustryChainInfoActivity, whose
 * initView reads those same keys.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.IndustryChainAdapter;
import io.dcloud.H5007F8C6.view.NoScrollGridView;

/**
 * 产业链
 */
public class IndustryChainActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.gridView1)
    NoScrollGridView gridView1;
    @BindView(R.id.gridView2)
    NoScrollGridView gridView2;
    @BindView(R.id.gridView3)
    NoScrollGridView gridView3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry_chain;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "产业链");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // The lambda captures this adapter instance, so a click reads from the same lists that
        // feed gridView1.
        IndustryChainAdapter industryChainAdapter1 = new IndustryChainAdapter(this, 0);
        gridView1.setAdapter(industryChainAdapter1);
        gridView1.setOnItemClickListener((adapterView, view, i, l) -> {
            // Position i indexes both idList and textList, so the two lists must stay aligned with
            // the displayed items; tapping the third cell reads idList.get(2) and textList.get(2).
            int industryId = industryChainAdapter1.idList.get(i);
            String title = industryChainAdapter1.textList.get(i);
            Bundle bundle = new Bundle();
            // Key names must match what IndustryChainInfoActivity reads: getInt for "industryId"
            // and getString for "title".
            bundle.putInt("industryId", industryId);
            bundle.putString("title", title);
            forward(IndustryChainInfoActivity.class, bundle);
        });

        // Same flow as the first grid, reading from its own adapter.
        IndustryChainAdapter industryChainAdapter2 = new IndustryChainAdapter(this, 1);
        gridView2.setAdapter(industryChainAdapter2);
        gridView2.setOnItemClickListener((adapterView, view, i, l) -> {
            int industryId = industryChainAdapter2.idList.get(i);
            String title = industryChainAdapter2.textList.get(i);
            Bundle bundle = new Bundle();
            bundle.putInt("industryId", industryId);
            bundle.putString("title", title);
            forward(IndustryChainInfoActivity.class, bundle);
        });

        // Same flow again for the third grid and its adapter.
        IndustryChainAdapter industryChainAdapter3 = new IndustryChainAdapter(this, 2);
        gridView3.setAdapter(industryChainAdapter3);
        gridView3.setOnItemClickListener((adapterView, view, i, l) -> {
            int industryId = industryChainAdapter3.idList.get(i);
            String title = industryChainAdapter3.textList.get(i);
            Bundle bundle = new Bundle();
            bundle.putInt("industryId", industryId);
            bundle.putString("title", title);
            forward(IndustryChainInfoActivity.class, bundle);
        });
    }

}
