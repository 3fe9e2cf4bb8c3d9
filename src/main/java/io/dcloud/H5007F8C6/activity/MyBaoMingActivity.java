/*
 * Hosts three MyBaoMingFragment pages in a ViewPager, under a row of three tab labels that each
 * have an underline view. The pages are built and attached in a task posted 50 ms after initData,
 * so fragmentsList stays empty until that task runs. Tapping a label jumps to its page without
 * animation, and the page change listener keeps only the selected page's underline visible.
 * refreshData asks every page to reload.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ViewPagerAdapter;
import io.dcloud.H5007F8C6.fragment.myBaoMing.MyBaoMingFragment;

import java.util.ArrayList;

public class MyBaoMingActivity extends BaseActivity {

    /**
     * Filled once, inside the delayed task in initData. Until that task runs, refreshData finds
     * nothing to refresh.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_my_baoming_vp)
    ViewPager mainViewPager;

    @BindViews({R.id.activity_my_baoming_ll_1, R.id.activity_my_baoming_ll_2, R.id.activity_my_baoming_ll_3})
    LinearLayout[] llTab;
    @BindViews({R.id.activity_my_baoming_tv_text1, R.id.activity_my_baoming_tv_text2, R.id.activity_my_baoming_tv_text3})
    TextView[] tvText;
    @BindViews({R.id.activity_my_baoming_view_line1, R.id.activity_my_baoming_view_line2, R.id.activity_my_baoming_view_line3})
    View[] viewLine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bao_ming;
    }

    @Override
    public void initView() {

        getIntent().getExtras();

        setToolbar(toolbar, tvTitle, "我的报名");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The cast holds because only MyBaoMingFragment instances are ever added to fragmentsList.
     */
    public void refreshData() {

        for (int i = 0; i < fragmentsList.size(); i++) {
            MyBaoMingFragment mof = (MyBaoMingFragment) fragmentsList.get(i);
            mof.refreshData();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Handler() binds to the looper of the calling thread, so on the main thread the setup
        // runs there 50 ms later.
        new Handler().postDelayed(() -> {
            MyBaoMingFragment mybaomingFragment = new MyBaoMingFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("status", "1");
            mybaomingFragment.setArguments(bundle1);

            MyBaoMingFragment mybaomingFragment2 = new MyBaoMingFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("status", "1");
            mybaomingFragment2.setArguments(bundle2);

            MyBaoMingFragment mybaomingFragment3 = new MyBaoMingFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("status", "1");
            mybaomingFragment3.setArguments(bundle3);

            fragmentsList.add(mybaomingFragment);
            fragmentsList.add(mybaomingFragment2);
            fragmentsList.add(mybaomingFragment3);

            // With three pages, a limit of 3 keeps every page's fragment alive while the user
            // switches tabs.
            mainViewPager.setOffscreenPageLimit(3);
            mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {

            });
            mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
            // Starts on the first tab.
            mainViewPager.setCurrentItem(0);
        }, 50);

    }

    /**
     * 清空所有下划线
     */
    private void setViewPagerOff() {
        // Loops to tvText.length but indexes viewLine; both arrays bind three views, so indexes 0
        // to 2 are valid in each.
        for (int i = 0; i < tvText.length; i++) {
            viewLine[i].setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.activity_my_baoming_tv_text1, R.id.activity_my_baoming_tv_text2, R.id.activity_my_baoming_tv_text3})
    public void selectTab(View v) {
        switch (v.getId()) {
            case R.id.activity_my_baoming_tv_text1:
                // Passing false switches straight to the page with no scroll animation;
                // onPageSelected then updates the underline.
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_my_baoming_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_my_baoming_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
        }
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int index) {
            // Every underline is hidden first, so only the one at the selected index, 0 to 2,
            // stays visible.
            setViewPagerOff();
            viewLine[index].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }
}
