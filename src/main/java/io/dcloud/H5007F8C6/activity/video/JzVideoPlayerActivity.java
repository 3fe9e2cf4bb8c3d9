/*
 * Plays a single video full screen in landscape. getLayoutId switches the window to full screen
 * and landscape before returning the layout. initView reads the video address, title and optional
 * start progress from the intent extras and starts playback. The back and pause handlers hand
 * control to the player library's static state.
 */
package io.dcloud.H5007F8C6.activity.video;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H5007F8C6.activity.base.BaseActivity;

import io.dcloud.H5007F8C6.R;

public class JzVideoPlayerActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    public JzvdStd jzvdStd;

    public String videoUrl;
    public String logoUrl;
    public String companyName;

    @Override
    public int getLayoutId() {
        // The window flags and landscape orientation are set as a side effect of asking for the
        // layout id.
        setFullScreen();
        return R.layout.activity_jz_video_player;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(false)
                .init();
        Bundle bundle = getIntent().getExtras();
        videoUrl = bundle.getString("videoUrl");
        companyName = bundle.getString("entName");
        logoUrl = bundle.getString("logo");
        int progress = bundle.getInt("progress", 0);
        // Without a URL the activity shows a message and closes, returning before setUp so the
        // player is never started.
        if (TextUtils.isEmpty(videoUrl)) {
            showToast("播放器初始化失败，视频数据异常");
            finish();
            return;
        }
        jzvdStd.setUp(videoUrl, companyName);
        // Both the back button and the small back image close the activity.
        jzvdStd.backButton.setOnClickListener(view -> finish());
        jzvdStd.tinyBackImageView.setOnClickListener(view -> finish());
        jzvdStd.setScreenFullscreen();
        jzvdStd.startVideo();
        // A progress of 0, which is also the default when the extra is absent, leaves the bar
        // untouched.
        if (progress != 0) {
            jzvdStd.progressBar.setProgress(progress);
        }

    }

    /**
     * 设置全屏
     */
    public final void setFullScreen() {
        // 隐藏状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 横屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // From API 17 getRealSize includes the system decoration areas, while older versions only
        // offer getSize, which excludes them; the result is only logged.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }
        Log.i("TAG", "screenHeight = " + size.y
                + " ; screenWidth = " + size.x);

    }


    @Override
    public void onBackPressed() {
        // 播放器先处理返回（退出全屏等），处理了就不关闭页面
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback when the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

}
