/*
 * About screen. initView sets the toolbar title and the status bar, then shows the installed
 * version name read from PackageManager. getAppVersionCode is public and static so it can be used
 * without this screen. Both lookups query this app's own package with no extra flags.
 */
package io.dcloud.H5007F8C6.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;

/**
 * description：关于我们. Shows the installed version.
 */
public class AboutMyActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_about_my_tv_version)
    TextView tvVersion;     //当前版本

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_my;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "关于我们");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Example: version name "1.2.0" shows "当前版本：V1.2.0"; an unreadable package shows only
        // "当前版本：V".
        tvVersion.setText("当前版本：V" + getAppVersionName(this));
    }

    /**
     * The installed versionCode, compared with the server's "version" in MyTabFragment.
     * 0 when the package cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            // Flags 0 return the basic package info, which already holds versionCode and
            // versionName.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    private static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes "", so the label never reads "Vnull".
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
