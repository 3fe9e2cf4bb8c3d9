/*
 * Opens the destination of a tapped advert and reports the click. An instance registers itself as
 * the view of an AdvertClickPresenter. adGoTo reads id, type, link and title from the advert map,
 * sends the click, then routes by type to WeChat, an in-app web page or a native screen.
 */
package io.dcloud.H5007F8C6.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.activity.X5WebViewActivity;
import io.dcloud.H5007F8C6.mvp.advertClick.AdvertClickPresenter;
import io.dcloud.H5007F8C6.mvp.advertClick.AdvertClickView;
import io.dcloud.H5007F8C6.wxapi.WXTools;

public class AdGoToTools implements AdvertClickView {

    private Activity activity;
    AdvertClickPresenter advertClickPresenter;

    public AdGoToTools(Activity activity) {
        this.activity = activity;
        this.advertClickPresenter = new AdvertClickPresenter();
        // Attaching here, before any adGoTo call, lets the presenter deliver its results to this
        // object's callbacks.
        advertClickPresenter.attachView(this);
    }

    public void adGoTo(ExtendMap<String, Object> result) {
        String id = result.getString("id");
        String type = result.getString("type");
        String link = result.getString("link");
        String title = result.getString("title");
        // The click is reported for every type, unknown ones included, before any navigation.
        advertClickPresenter.advertClick(id);
        // type must be non-null, since a string switch on null throws. Values other than "1", "2"
        // and "3" open nothing.
        switch (type) {
            case "1":
                String username = result.getString("username");
                WXTools.gotoWxChar3(activity, username, link);
                break;
            case "2":
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("url", link);
                Intent intent = new Intent(activity,X5WebViewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case "3":
                int linkModel = result.getInt("linkModel");
                BannerToActivityTools.onBannerToActivity(activity, linkModel, link);
                break;
        }
    }

    @Override
    public void showLoading(String active) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void advertClickSuccess(String msg) {
        activity.runOnUiThread(() -> {

        });
    }

    @Override
    public void showError(String errorMsg) {
        activity.runOnUiThread(() -> {

        });
    }
}
