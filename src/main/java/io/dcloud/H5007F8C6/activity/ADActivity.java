/*
 * Splash ad screen. initData loads the banner image from the intent extra, labels the skip button
 * with the seconds left and starts the countdown. The countdown's end and a tap on skip both call
 * toMain, which guards with isForward, stops the timer, opens MainActivity and finishes this
 * screen. onDestroy cancels the timer so it cannot fire after the screen is gone.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.system.AppConfig;

/**
 * description：启动广告界面. Shows the splash banner StartActivity passes as "banner_path" for a
 * few seconds, then opens MainActivity; "跳过" opens it at once.
 */
public class ADActivity extends BaseActivity {

    @BindView(R.id.activity_ad_iv)
    ImageView ivAd;     //广告图
    @BindView(R.id.activity_ad_tv_skip)
    TextView tvSkip;    //跳过（倒计时）

    /**
     * 广告展示时长（秒）
     */
    private static final int AD_SECONDS = 3;
    private CountDownTimer countDownTimer;
    /**
     * Set once MainActivity has been opened, so the timer and the skip button cannot open it twice.
     */
    private boolean isForward = false;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;//动画效果
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // StartActivity only starts this screen with a non-empty banner path.
        String bannerPath = getIntent().getExtras().getString("banner_path");
        if (!TextUtils.isEmpty(bannerPath)) {
            // The extra is a path relative to AppConfig.BASE_IMAGE_URL; an empty path leaves the
            // image view as the layout set it.
            Glide.with(this)
                    .load(AppConfig.BASE_IMAGE_URL + bannerPath)
                    .apply(new RequestOptions().dontAnimate())
                    .into(ivAd);
        }

        tvSkip.setText("跳过 " + AD_SECONDS);
        // Runs for AD_SECONDS × 1000 = 3000 ms and ticks every 1000 ms.
        countDownTimer = new CountDownTimer(AD_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is divided with rounding down, so +1 keeps the label from
                // showing one second too few. For example, 2995 ms left shows 3 and 1995 ms shows
                // 2.
                tvSkip.setText("跳过 " + (millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                toMain();
            }
        };
        countDownTimer.start();
    }

    /**
     * 跳过广告
     */
    public void onSkip(View view) {
        toMain();
    }

    private void toMain() {
        if (isForward) {
            return;
        }
        // Set before forwarding, so a later onFinish or tap returns at once.
        isForward = true;
        if (countDownTimer != null) {
            // Cancelling keeps onFinish from reaching toMain after a skip.
            countDownTimer.cancel();
        }
        forward(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise update tvSkip after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
