/*
 * Crash screen launched through CustomActivityOnCrash. initData reads the stack trace, the
 * activity log and the full error details from the launching Intent, writes them to the error log,
 * and then keeps the crash config. The restart button uses that config to relaunch the application
 * and closes this screen.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;

public class CustomErrorActivity extends BaseActivity {

    /**
     * Read from the Intent in initData and needed by onRestartActivity, so a restart click relies
     * on initData having run.
     */
    private CaocConfig config;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_error;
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

        String stackString = CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
        Log.e("sampleuser", "将堆栈跟踪作为字符串获取==>" + stackString);

        String logString = CustomActivityOnCrash.getActivityLogFromIntent(getIntent());
        Log.e("sampleuser", "获取错误报告的Log信息==>" + logString);

        String allString = CustomActivityOnCrash.getAllErrorDetailsFromIntent(CustomErrorActivity.this, getIntent());
        Log.e("sampleuser", "获取所有的信息==>" + allString);

        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
    }

    /**
     * Restarts the application with the stored crash config, then finishes this screen.
     */
    public void onRestartActivity(View view) {
        CustomActivityOnCrash.restartApplication(CustomErrorActivity.this, config);
        finish();
    }
}
