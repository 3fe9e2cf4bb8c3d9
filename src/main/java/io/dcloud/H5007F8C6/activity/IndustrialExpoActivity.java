/*
 * Hosts four industrial-expo fragments in a ViewPager under a row of text tabs, each paired with
 * an underline view. The pager and its adapter are set up 50 ms after initView through a Handler,
 * so no page exists before that delay ends. Every page selection, by swipe or by tab click, goes
 * through MainOnPageChangeListener, which greys all tabs and then colours the tab and shows the
 * line at the selected index. tvText, viewLine and fragmentsList share one index order: tabs
 * text1, text3, text4 and text6 belong to pages 0 to 3.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ViewPagerAdapter;
import io.dcloud.H5007F8C6.fragment.industrialExpo.ExpoDispositionFragment;
import io.dcloud.H5007F8C6.fragment.industrialExpo.ExpoGeneralFragment;
import io.dcloud.H5007F8C6.fragment.industrialExpo.ExpoInfomationFragment;
import io.dcloud.H5007F8C6.fragment.industrialExpo.ExpoThinkTankFragment;

import java.util.ArrayList;

/**
 * 工业博览
 */
public class IndustrialExpoActivity extends BaseActivity {

    // 标题
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.activity_industrial_expo_mvp)
    ViewPager mainViewPager;

    /**
     * Array order decides which page each tab belongs to; the array must have an entry for every
     * fragment, because onPageSelected indexes it by page number.
     */
    @BindViews({R.id.activity_industrial_expo_tv_text1, R.id.activity_industrial_expo_tv_text3, R.id.activity_industrial_expo_tv_text4, R.id.activity_industrial_expo_tv_text6})
    TextView[] tvText;
    @BindViews({R.id.activity_industrial_expo_view_line1, R.id.activity_industrial_expo_view_line3, R.id.activity_industrial_expo_view_line4, R.id.activity_industrial_expo_view_line6})
    View[] viewLine;

    /**
     * Filled inside the delayed task; its insertion order is the page order the adapter shows.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industrial_expo;
    }

    @Override
    public void initView() {

        super.setToolbar(toolbar, tvTitle, "工业博览");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)  //如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色
                .init();


        // A Handler created here posts to the main thread's looper, so the pager setup runs on the
        // UI thread 50 ms later.
        new Handler().postDelayed(() -> {

            // One empty Bundle is shared as the arguments of all four fragments.
            Bundle bundle = new Bundle();

            ExpoGeneralFragment expoGeneralFragment = new ExpoGeneralFragment();
            expoGeneralFragment.setArguments(bundle);

            ExpoInfomationFragment expoInfomationFragment = new ExpoInfomationFragment();
            expoInfomationFragment.setArguments(bundle);

            ExpoDispositionFragment expoDispositionFragment = new ExpoDispositionFragment();
            expoDispositionFragment.setArguments(bundle);

            ExpoThinkTankFragment expoThinkTankFragment = new ExpoThinkTankFragment();
            expoThinkTankFragment.setArguments(bundle);

            fragmentsList.add(expoGeneralFragment);
            fragmentsList.add(expoInfomationFragment);
            fragmentsList.add(expoDispositionFragment);
            fragmentsList.add(expoThinkTankFragment);
            // 初始化默认显示fragment
            mainViewPager.setOffscreenPageLimit(4);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
            });
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            mainViewPager.setCurrentItem(0);
        }, 50);
    }

    /**
     * Keeps the tab row in step with the pager; only page selection is handled, scroll callbacks
     * are left empty.
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {

            // Resetting every tab first leaves exactly one highlighted; e.g. moving to page 2
            // turns tab text4 blue and shows its line.
            setViewPagerOff();
            tvText[i].setTextColor(Color.parseColor("#077AD7"));
            viewLine[i].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    /**
     * Indexes viewLine with the same i as tvText, so both arrays must have the same length.
     */
    private void setViewPagerOff(){

        for(int i = 0;i < tvText.length;i++){
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.activity_industrial_expo_tv_text1, R.id.activity_industrial_expo_tv_text2, R.id.activity_industrial_expo_tv_text3, R.id.activity_industrial_expo_tv_text4, R.id.activity_industrial_expo_tv_text5, R.id.activity_industrial_expo_tv_text6})
    public void selectTab(View view) {

        // Passing false jumps without animation; a change of page still reaches onPageSelected,
        // which updates the tab colours.
        switch (view.getId()){
            case R.id.activity_industrial_expo_tv_text1:    // 综合展示

                mainViewPager.setCurrentItem(0, false);

                break;
            case R.id.activity_industrial_expo_tv_text3:    // 资讯信息

                mainViewPager.setCurrentItem(1, false);

                break;
            case R.id.activity_industrial_expo_tv_text4:    // 展览布置

                mainViewPager.setCurrentItem(2, false);

                break;
            case R.id.activity_industrial_expo_tv_text6:    // 智库建议

                mainViewPager.setCurrentItem(3, false);

                break;
        }
    }
}
