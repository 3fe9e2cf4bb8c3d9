/*
 * Hosts two tab pages, county industry and park tour, in a ViewPager under a shared toolbar.
 * initView builds both fragments, installs them through ViewPagerAdapter and registers a page
 * listener. Clicking a tab label moves the pager, and the page listener then restyles the labels.
 * The tvText and viewLine arrays must keep the same order as fragmentsList, because page indexes
 * address them directly.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ViewPagerAdapter;
import io.dcloud.H5007F8C6.fragment.areaCountyPark.AreaCountyIndustrialFragment;
import io.dcloud.H5007F8C6.fragment.areaCountyPark.TheParkTourFragment;

import java.util.ArrayList;

public class AreaCountyParkActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_area_county_park_mvp)
    ViewPager mainViewPager;

    /**
     * Index 0 is the county-industry fragment and index 1 is the park-tour fragment; this order
     * must match the tab label and underline arrays.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();  //ViewPager中的fragment

    // viewPage
    @BindViews({R.id.activity_area_county_park_tv_text1, R.id.activity_area_county_park_tv_text2})
    TextView[] tvText;

    // 导航条
    @BindViews({R.id.activity_area_county_park_view_line1, R.id.activity_area_county_park_view_line2})
    View[] viewLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_county_park;
    }


    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "区县园区");
        ImmersionBar.with(AreaCountyParkActivity.this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();

        // 初始化Fragment
        AreaCountyIndustrialFragment areaCountyIndustrialFragment = new AreaCountyIndustrialFragment();
        Bundle bundle = new Bundle();
        areaCountyIndustrialFragment.setArguments(bundle);

        TheParkTourFragment theParkTourFragment = new TheParkTourFragment();
        Bundle bundle2= new Bundle();
        theParkTourFragment.setArguments(bundle2);

        fragmentsList.add(areaCountyIndustrialFragment);
        fragmentsList.add(theParkTourFragment);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        mainViewPager.setOffscreenPageLimit(2);

        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });

        // Tab highlighting is driven only by this listener, so swipes and tab clicks both update
        // the labels in the same way.
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);    //初始设置ViewPager选中第一项
    }


    private void setViewPagerOff() {
        // Resets every label to grey and hides every underline, so exactly one tab appears
        // selected after onPageSelected restyles its own index.
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // The page index doubles as the array index; for example, selecting page 1 turns the
            // second label blue and shows the second underline.
            setViewPagerOff();
            tvText[arg0].setTextColor(Color.parseColor("#077AD7"));
            viewLine[arg0].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }


    @OnClick({R.id.activity_area_county_park_tv_text1, R.id.activity_area_county_park_tv_text2})
    public void selectTab(View v) {
        switch (v.getId()) {
            case R.id.activity_area_county_park_tv_text1:
                // Passing false jumps without animation; the page listener still fires and updates
                // the tab styles.
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_area_county_park_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            default:
        }
    }

}
