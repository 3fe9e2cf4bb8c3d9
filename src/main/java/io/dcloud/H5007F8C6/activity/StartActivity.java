/*
 * Splash screen that fades in its background, captures any deep-link parameters, then moves on to
 * either the main screen or an advertisement screen. initData asks the banner presenter for list
 * "7". If the first item carries a non-empty "banner" before navigation happens, the next screen
 * is ADActivity with that path; otherwise it is MainActivity. On first run, tracked by
 * "isFirstRun" in the "csgx_sp" preferences, a dialog must be confirmed first, and confirming
 * clears the flag and requests permissions. Every path finishes this activity.
 */
package io.dcloud.H5007F8C6.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.banner.BannerListPresenter;
import io.dcloud.H5007F8C6.mvp.banner.BannerListView;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.tools.DialogUtil;

import java.util.List;

/**
 * description：开始界面
 */
public class StartActivity extends BaseActivity implements BannerListView {

    ConstraintLayout clBg;
    /**
     * Refers to this activity so the dialog callback can use it as a context.
     */
    StartActivity instans;
    /**
     * Stays empty until bannerSuccess sets it. It is read only at navigation time, so a banner
     * that arrives later has no effect.
     */
    private String bannerPath="";

    @Override
    protected TransitionMode getOverridePendingTransitionMode(){
        return TransitionMode.FADE;//动画效果
    }

    @Override
    protected int getLayoutId() {
        // A launcher-icon start (ACTION_MAIN with the launcher category) that is not the task root
        // finishes right away, returning the user to the existing task instead of stacking a
        // second splash. The layout id is returned either way.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            if (intent != null) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }

        }
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        instans=this;
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        AlphaAnimation alphaAnimation = new AlphaAnimation(5, 1);
        alphaAnimation.setDuration(1000);
        // Fill-after keeps the view at the animation's final alpha once it ends.
        alphaAnimation.setFillAfter(true);
        //动画监听
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Deep-link "type" and "id" query parameters go into application-wide static
                // fields, but only when the URI has a non-empty query string.
                if (StartActivity.this.getIntent().getData() != null) {
                    Uri uri = StartActivity.this.getIntent().getData();
                    String urlContent = uri.getQuery();
                    if (!TextUtils.isEmpty(urlContent)) {
                        String type = uri.getQueryParameter("type");
                        String id = uri.getQueryParameter("id");
                        CSGXApplication.tempType = type;
                        CSGXApplication.tempId = id;
                        showToast("正在打开页面");
                    }
                }

                SharedPreferences preferences = getSharedPreferences("csgx_sp", MODE_PRIVATE);
                // The default of true means a fresh install shows the first-run dialog.
                boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
                if (isFirstRun) {
                    DialogUtil.showDialog(instans, (v) -> {

                        //保存数据
                        SharedPreferences sharedPreferences = instans.getSharedPreferences("csgx_sp", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isFirstRun", false);
                        // commit writes synchronously, so the flag is stored before the activity
                        // leaves.
                        editor.commit();

                        // Runtime permission requests apply only when both the device API level
                        // and the target SDK are at least 23.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                            //去请求权限
                            checkPermissions(needPermissions);
                        }
                        if(TextUtils.isEmpty(bannerPath)){
                            forward(MainActivity.class);
                            finish();
                        }else {
                            Bundle bundle=new Bundle();
                            bundle.putString("banner_path",bannerPath);
                            forward(ADActivity.class,bundle);
                            finish();
                        }
                    });

                } else {
                    if(TextUtils.isEmpty(bannerPath)){
                        forward(MainActivity.class);
                        finish();
                    }else {
                        Bundle bundle=new Bundle();
                        bundle.putString("banner_path",bannerPath);
                        forward(ADActivity.class,bundle);
                        finish();
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        clBg.startAnimation(alphaAnimation);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        BannerListPresenter bannerListPresenter=new BannerListPresenter();
        bannerListPresenter.attachView(this);
        // "7" is passed as the banner list argument.
        bannerListPresenter.bannerList("7");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {
        // Running on the UI thread puts the bannerPath write on the same thread as the animation
        // callback that reads it.
        StartActivity.this.runOnUiThread(()->{
            // An empty or missing list leaves bannerPath empty, so navigation goes to
            // MainActivity.
            if (result == null || result.size() == 0) {
                return;
            }
            ExtendMap<String, Object> extendMap = result.get(0);
            if(TextUtils.isEmpty(extendMap.getString("banner"))){
                return;
            }
            bannerPath=extendMap.getString("banner");
        });
    }
}
