/*
 * Shows four declaration pages in a ViewPager under a row of four tabs, each tab made of a label
 * text and an underline view. A tap on a tab goes through toggleLabel and a swipe goes through
 * MainOnPageChangeListener. Both grey out all four labels and hide every underline, then highlight
 * the single active index, which keeps the tab row and the visible page in step.
 */
package io.dcloud.H5007F8C6.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.adapter.ViewPagerAdapter;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.fragment.declaration.DeManageFragment;
import io.dcloud.H5007F8C6.fragment.declaration.DeNotificationFragment;
import io.dcloud.H5007F8C6.fragment.declaration.DeOnlineFragment;
import io.dcloud.H5007F8C6.fragment.declaration.DeProjectFragment;

import java.util.ArrayList;

public class DeclarationTabFragment extends BaseFragment {

// 申报
    @BindView(R.id.fragment_declaration_tab_viewPage)
    ViewPager viewPager;
    @BindViews({R.id.fragment_declaration_tab_tv_1, R.id.fragment_declaration_tab_tv_2,
            R.id.fragment_declaration_tab_tv_3, R.id.fragment_declaration_tab_tv_4})
    TextView[] tvLabel;
    @BindViews({R.id.fragment_declaration_tab_view_1, R.id.fragment_declaration_tab_view_2,
            R.id.fragment_declaration_tab_view_3, R.id.fragment_declaration_tab_view_4})
    View[] viewLabel;
    /**
     * The order of the adds in initView fixes each fragment's page index, and indices 0 to 3 must
     * line up with the tvLabel and viewLabel arrays.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_declaration_tab;
    }

    @Override
    protected void initView(View view) {

        DeNotificationFragment deNotificationFragment = new DeNotificationFragment();
        DeProjectFragment deProjectFragment = new DeProjectFragment();
        DeManageFragment deManageFragment = new DeManageFragment();
        DeOnlineFragment deOnlineFragment = new DeOnlineFragment();

        fragmentsList.add(deNotificationFragment);
        fragmentsList.add(deProjectFragment);
        fragmentsList.add(deManageFragment);
        fragmentsList.add(deOnlineFragment);

        //使得ViewPager中的Fragment不被销毁
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new ViewPagerAdapter(getActivity().getSupportFragmentManager(), fragmentsList) {
        });
        viewPager.setOnPageChangeListener(new MainOnPageChangeListener());
        viewPager.setCurrentItem(0);
    }

    @OnClick({R.id.fragment_declaration_tab_ll_1, R.id.fragment_declaration_tab_ll_2,
            R.id.fragment_declaration_tab_ll_3, R.id.fragment_declaration_tab_ll_4})
    public void toggleLabel(View v) {
        // The bound 4 must equal the sizes of tvLabel, viewLabel and the page list; adding a tab
        // means changing it here and in onPageSelected.
        for (int i = 0; i < 4; i++) {
            tvLabel[i].setTextColor(Color.parseColor("#666666"));
            viewLabel[i].setVisibility(View.GONE);
        }
        // An id outside the four cases leaves position at 0, which selects the first tab.
        int position = 0;
        switch (v.getId()) {
            case R.id.fragment_declaration_tab_ll_1:
                position = 0;
                break;
            case R.id.fragment_declaration_tab_ll_2:
                position = 1;
                break;
            case R.id.fragment_declaration_tab_ll_3:
                position = 2;
                break;
            case R.id.fragment_declaration_tab_ll_4:
                position = 3;
                break;
        }
        // The highlight is applied here as well because calling setCurrentItem with the page
        // already shown fires no onPageSelected.
        tvLabel[position].setTextColor(Color.parseColor("#077AD7"));
        viewLabel[position].setVisibility(View.VISIBLE);
        viewPager.setCurrentItem(position);
    }

    public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int index) {
            // index comes from the pager, so it ranges from 0 to 3. For example, swiping from the
            // first page to the second gives 1, which turns the second label blue and shows its
            // underline.
            for (int i = 0; i < 4; i++) {
                tvLabel[i].setTextColor(Color.parseColor("#666666"));
                viewLabel[i].setVisibility(View.GONE);
            }
            tvLabel[index].setTextColor(Color.parseColor("#077AD7"));
            viewLabel[index].setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }


}
