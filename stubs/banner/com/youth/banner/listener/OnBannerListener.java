/*
 * Stand-in for youth Banner 1.4.x's com.youth.banner.listener.OnBannerListener: told which image
 * (0-based, in setImages order) was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
