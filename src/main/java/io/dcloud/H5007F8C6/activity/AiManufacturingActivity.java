/*
 * Shows three pages of the same enterprise-list fragment in a ViewPager, each told which list to
 * show by an "aiType" argument of 0, 1 or 2. It keeps a row of three tab labels and indicator
 * lines in step with the pager. A tab tap goes through selectTab to the pager, and the pager's
 * page-change listener repaints the tabs. Page index i is tied to tvText[i] and viewLine[i], so
 * the fragment order and the bound view order must match.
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
import io.dcloud.H5007F8C6.fragment.manufacturing.ExampleEnterpriseFragment;

import java.util.ArrayList;

public class AiManufacturingActivity extends BaseActivity {
    //toolbar
    Toolbar toolbar;
    TextView tvTitle;


    //  三个主页面
    ViewPager mainViewPager;
    //    主页面对应的fragment列表
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    //tvText1、2、3三个tab
    TextView[] tvText;
    //viewLine1、viewLine2、viewLine3定义蓝色横线所对应各个tabview
    View[] viewLine;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_manufacturing;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "智能制造");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        ExampleEnterpriseFragment homeFgn1 = new ExampleEnterpriseFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("aiType", 0);
        homeFgn1.setArguments(bundle1);

        ExampleEnterpriseFragment homeFgn2 = new ExampleEnterpriseFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("aiType", 1);
        homeFgn2.setArguments(bundle2);

        ExampleEnterpriseFragment homeFgn3 = new ExampleEnterpriseFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("aiType", 2);
        homeFgn3.setArguments(bundle3);

        fragmentsList.add(homeFgn1);
        fragmentsList.add(homeFgn2);
        fragmentsList.add(homeFgn3);

        // A limit of 3 is above the two neighbours a three-page pager can have, so no page's
        // fragment is torn down when switching tabs.
        mainViewPager.setOffscreenPageLimit(3);

        mainViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentsList) {
        });
        //        当页面切换的时候进行刷新
        mainViewPager.setOnPageChangeListener(new MainOnPageChangeListener());
//        设置viewpager进来后显示第一页
        mainViewPager.setCurrentItem(0);
    }


    //    页面切换时更新tab文字颜色和指示线
    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        //        fragment切换过后将会走这里
        @Override
        public void onPageSelected(int arg0) {
            // All tabs are reset first so only the newly selected index ends up blue with its line
            // visible.
            setViewPagerOff();
            tvText[arg0].setTextColor(Color.parseColor("#077AD7"));
            viewLine[arg0].setVisibility(View.VISIBLE);


        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * 菜单文字还原为未选中颜色，指示线隐藏
     */
    private void setViewPagerOff() {
        // Loops over tvText's length and uses the same index into viewLine, so both arrays must be
        // the same length.
        for (int i = 0; i < tvText.length; i++) {
//            切换后，菜单文字还原
            tvText[i].setTextColor(Color.parseColor("#666666"));
//            切换后，菜单的蓝色直线还原
            viewLine[i].setVisibility(View.INVISIBLE);
        }
    }

    //    点击tab切换页面
    public void selectTab(View view) {
        // Ids other than the three tab labels are ignored; setCurrentItem with false jumps without
        // animation, and the pager's selection callback then updates the tab colours.
        switch (view.getId()) {
            case R.id.activity_ai_manufacturing_tv_text1:
                mainViewPager.setCurrentItem(0, false);
                break;
            case R.id.activity_ai_manufacturing_tv_text2:
                mainViewPager.setCurrentItem(1, false);
                break;
            case R.id.activity_ai_manufacturing_tv_text3:
                mainViewPager.setCurrentItem(2, false);
                break;
        }

    }


}
