/*
 * Shows three PolicyInfoFragment pages in a ViewPager, each told its piType, under a row of three
 * tab labels with an underline view each. A tab tap moves the pager, and the page change listener
 * recolours the labels, so both paths share one styling step. The page index, tvText index and
 * viewLine index must be the same number for each tab.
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

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.ViewPagerAdapter;
import io.dcloud.H5007F8C6.fragment.policyInfo.PolicyInfoFragment;

import java.util.ArrayList;

public class PolicyInfoActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;
    /**
     * Filled by PolicyInfoActivity_ViewBinding in tab order; setViewPagerOff walks viewLine using
     * tvText's length, so both arrays need three entries.
     */
    TextView[] tvText;
    View[] viewLine;

    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy_info;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "政策法规");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        PolicyInfoFragment fragment1 = new PolicyInfoFragment();
        Bundle bundle1 = new Bundle();
        // piType runs 0, 1, 2 in the same order as the pages are added below.
        bundle1.putInt("piType", 0);
        fragment1.setArguments(bundle1);

        PolicyInfoFragment fragment2 = new PolicyInfoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("piType", 1);
        fragment2.setArguments(bundle2);

        PolicyInfoFragment fragment3 = new PolicyInfoFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("piType", 2);
        fragment3.setArguments(bundle3);

        fragmentsList.add(fragment1);
        fragmentsList.add(fragment2);
        fragmentsList.add(fragment3);
        // With three pages, a limit of 3 keeps every page's fragment alive once created.
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        // Registering the listener first lets setCurrentItem(2) reach onPageSelected, so the third
        // tab starts out styled as selected.
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(2);
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Reset all, then mark one: for position 1, the second label turns blue and the second
            // underline shows.
            setViewPagerOff();
            tvText[position].setTextColor(Color.parseColor("#077AD7"));
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    // Resets every tab to its unselected look
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    public void selectTab(View view) {
        // An id other than the three tabs does nothing. Passing false jumps without the scroll
        // animation, and onPageSelected still runs, so the tab styling follows.
        switch (view.getId()) {
            case R.id.activity_policy_info_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_policy_info_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_policy_info_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
        }
    }


}
