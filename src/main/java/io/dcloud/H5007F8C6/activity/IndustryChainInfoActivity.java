/*
 * Hosts seven fragment pages for one industry chain in a ViewPager, with a row of seven tab labels
 * and seven underline views. initView reads "industryId" and "title" from the Intent, sets the
 * toolbar title and hands the same Bundle to every fragment as its arguments. Tapping a tab calls
 * selectTab, which jumps the pager to that index. The pager then calls onPageSelected, which
 * resets every tab to the unselected look and highlights the tab at the new position. Tab order in
 * tvText and viewLine must match fragment order in fragmentsList, because one position indexes all
 * three.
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
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainCureentFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainDoLinkFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainEnterpriseFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainImportantFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainInfomationFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainProjectFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainStandingFragment;

import java.util.ArrayList;

public class IndustryChainInfoActivity extends BaseActivity {

    /**
     * Bound by IndustryChainInfoActivity_ViewBinding before initView runs.
     */
    Toolbar toolbar;
    TextView tvTitle;
    ViewPager mainViewPager;

    /**
     * Seven tab labels and seven underline views in page order; index i in each array belongs to
     * page i.
     */
    TextView[] tvText;
    View[] viewLine;

    /**
     * Overwritten from the extras in initView; the initial 1 only holds until then.
     */
    private int industryId = 1;
    /**
     * The order of adds decides which fragment each tab index shows.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry_chain_info;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so industryId would become 0 rather than keep
        // 1.
        industryId = bundle.getInt("industryId");
        String title = bundle.getString("title");
        setToolbar(toolbar, tvTitle, title);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        ChainInfomationFragment infoFragment = new ChainInfomationFragment();
        // All seven fragments get this one Bundle, so each finds industryId and title in its
        // arguments.
        infoFragment.setArguments(bundle);
        ChainEnterpriseFragment enterpriseFragment = new ChainEnterpriseFragment();
        enterpriseFragment.setArguments(bundle);
        ChainProjectFragment projectFragment = new ChainProjectFragment();
        projectFragment.setArguments(bundle);
        ChainDoLinkFragment doLinkFragment = new ChainDoLinkFragment();
        doLinkFragment.setArguments(bundle);
        ChainCureentFragment cureentFragment = new ChainCureentFragment();
        cureentFragment.setArguments(bundle);
        ChainImportantFragment importantFragment = new ChainImportantFragment();
        importantFragment.setArguments(bundle);
        ChainStandingFragment standingFragment = new ChainStandingFragment();
        standingFragment.setArguments(bundle);
        fragmentsList.add(infoFragment);
        fragmentsList.add(enterpriseFragment);
        fragmentsList.add(projectFragment);
        fragmentsList.add(doLinkFragment);
        fragmentsList.add(cureentFragment);
        fragmentsList.add(importantFragment);
        fragmentsList.add(standingFragment);

        // With seven pages the farthest page is 6 away, within the limit of 7, so no fragment is
        // destroyed as the user moves between tabs.
        mainViewPager.setOffscreenPageLimit(7);
        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        // This listener alone updates tab highlighting; selectTab only changes the page.
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        mainViewPager.setCurrentItem(0);
    }

    /**
     * ViewPager的监听器
     * 当ViewPager中页面的状态发生改变时调用
     */
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Resetting all tabs first leaves only the new position highlighted; moving from page
            // 2 to page 5 clears index 2, then colors index 5.
            setViewPagerOff();
            tvText[position].setTextColor(Color.parseColor("#077AD7"));
            viewLine[position].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Loops to tvText.length and uses the same i for viewLine, so both arrays must have equal
     * length.
     */
    private void setViewPagerOff() {
        for (int i = 0; i < tvText.length; i++) {
            tvText[i].setTextColor(Color.parseColor("#666666"));
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps each tab label id to its page index 0 to 6; false jumps without a smooth scroll. An id
     * not listed leaves the page unchanged.
     */
    public void selectTab(View view) {
        switch (view.getId()) {
            case R.id.activity_industry_chain_info_tv_text1: {
                mainViewPager.setCurrentItem(0, false);
                break;
            }
            case R.id.activity_industry_chain_info_tv_text2: {
                mainViewPager.setCurrentItem(1, false);
                break;
            }
            case R.id.activity_industry_chain_info_tv_text3: {
                mainViewPager.setCurrentItem(2, false);
                break;
            }
            case R.id.activity_industry_chain_info_tv_text4: {
                mainViewPager.setCurrentItem(3, false);
                break;
            }
            case R.id.activity_industry_chain_info_tv_text5: {
                mainViewPager.setCurrentItem(4, false);
                break;
            }
            case R.id.activity_industry_chain_info_tv_text6: {
                mainViewPager.setCurrentItem(5, false);
                break;
            }
            case R.id.activity_industry_chain_info_tv_text7: {
                mainViewPager.setCurrentItem(6, false);
                break;
            }
        }
    }
}
