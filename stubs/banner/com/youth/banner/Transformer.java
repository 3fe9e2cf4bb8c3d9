/*
 * Stand-in for youth Banner 1.4.x's com.youth.banner.Transformer: the page animations
 * setBannerAnimation takes. Only Default (the plain slide) is used.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    public static Class<? extends PageTransformer> Default = DefaultTransformer.class;
}
