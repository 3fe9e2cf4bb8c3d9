/*
 * Stand-in for youth Banner 1.4.x's com.youth.banner.transformer.DefaultTransformer: the plain
 * ViewPager slide, so pages are left as the pager places them.
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
