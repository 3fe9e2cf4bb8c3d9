package io.dcloud.H5007F8C6.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.queryVersin.QueryVersionPresenter;
import io.dcloud.H5007F8C6.mvp.queryVersin.QueryVersionView;
import io.dcloud.H5007F8C6.tools.VersionUpdateUtil;

/**
 * description：关于我们. Shows the installed version and checks the server for a newer one.
 */
public class AboutMyActivity extends BaseActivity implements QueryVersionView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_about_my_tv_version)
    TextView tvVersion;     //当前版本
    @BindView(R.id.activity_about_my_tv_update)
    TextView tvUpdate;      //检查更新

    QueryVersionPresenter queryVersionPresenter;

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

        tvVersion.setText("当前版本：V" + getAppVersionName(this));
        tvUpdate.setText("检查更新");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryVersionPresenter = new QueryVersionPresenter();
        queryVersionPresenter.attachView(this);
    }

    /**
     * 检查更新
     */
    public void onCheckUpdate(View view) {
        queryVersionPresenter.queryVersion();
    }

    /**
     * The installed versionCode, compared with the server's "version" (here and in MyTabFragment).
     * 0 when the package cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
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
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void queryVersionSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            String downloadLink = result.getString("downloadLink");
            int version = result.getInt("version");
            String content = result.getString("content");
            String status = result.getString("status");
            // Same rule as the My tab: only a strictly greater server version prompts; status "0"
            // makes the update optional.
            if (version > getAppVersionCode(this)) {
                boolean isRape = !"0".equals(status);
                VersionUpdateUtil.checkAppUpdate(this, downloadLink, content, isRape);
            } else {
                centerToast("当前已是最新版本");
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> centerToast(errorMsg));
    }
}
