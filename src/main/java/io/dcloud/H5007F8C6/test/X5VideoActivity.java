/*
 * Plays one remote MP4 in a Tencent X5 WebView, forced to fullscreen landscape. The layout hook
 * sets the window flags and orientation. initView reads the "videoUrl" extra, configures the
 * WebView and the X5 video parameters, and loads an inline HTML page whose video element points at
 * that URL. The lifecycle callbacks pass resume, pause and destroy through to the WebView, and a
 * custom chrome client reacts to leaving fullscreen and replaces the page title.
 */
package io.dcloud.H5007F8C6.test;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.system.AppConfig;

/**
 * @description 腾讯X5内核页面
 */
public class X5VideoActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    private String videoUrl;

    @Override
    protected int getLayoutId() {
        // The fullscreen flag and landscape orientation are applied whenever the base class asks
        // for the layout id.
        convertToLandScreen();
        return R.layout.activity_x5_video;
    }

    @Override
    public void initView() {
        // The extra is a path relative to AppConfig.BASE_IMAGE_URL. An empty or missing value
        // shows an error toast and closes the activity before any WebView setup.
        videoUrl = getIntent().getExtras().getString("videoUrl");

        if (TextUtils.isEmpty(videoUrl)) {
            showToast("播放器初始化失败，视频数据异常");
            finish();
            return;
        }

        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        final WebSettings webSettings = webView.getSettings();
        // Lets the autoplay attribute in the generated page start playback without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 启用全屏
        Bundle data = new Bundle();

        // These values go as one bundle to the X5 extension below, not through the standard
        // WebSettings.
        data.putBoolean("standardFullScreen", true);

        data.putBoolean("supportLiteWnd", false);

        data.putInt("DefaultVideoScreen", 1);

        // Without the X5 core (system WebView fallback) there is no extension to take the params.
        if (webView.getX5WebViewExtension() != null) {
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

        webView.setVideoFullScreen(this,true);

        // videoUrl is appended straight after the base URL with no separator added, so the extra
        // must already be a relative path. The video autoplays and fills the page.
        String str = "<html><body style =\"margin:0px; padding:0px; width:100%;height:100%;\"><div style =\"margin:0px; padding:0px; width:100%;height:100%;\"><video " +
                " title=\"Big Buck Bunny\" " +
                " playsinline x5-video-player-type=\"h5\" " +
                "x5-video-player-fullscreen=\"true\" poster=\"\" " +
                "autoplay=\"autoplay\" controls=\"\" " +
                " width=\"100%\" height=\"100%\" preload=\"preload\">" +
                "<source src=\"" + AppConfig.BASE_IMAGE_URL+videoUrl+"\" type=\"video/mp4\" />" +
                "</video></div></body></html>";
        // With an empty base URL, relative links in the page have nothing to resolve against, so
        // the source URL above is built absolute.
        webView.loadDataWithBaseURL("", str, "text/html", "UTF-8", "");

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        webView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The WebView resumes after the activity, and onPause reverses the order by pausing the
        // WebView first.
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Releases the WebView before the base class tears down the activity.
            webView.destroy();
        }
        super.onDestroy();
    }

    private void convertToLandScreen() {
        // 获取Window对象
        final Window window = getWindow();

        // 全屏标记
        int fullScreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;

        // 添加窗体标记，设置全屏
        window.addFlags(fullScreenFlag);

        // 强制为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Measures the display, using getRealSize on API 17+ (system bars included) and getSize
        // before that, and logs the width and height.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        int screenHeight = point.y;
        int screenWidth = point.x;
        Log.i("TAG","screenHeight = "+screenHeight+" ; screenWidth = "+screenWidth);

    }

    public void onBack(View view) {
        finish();
    }


    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view,
                                     IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Shown each time the player leaves fullscreen.
            showToast("退出全屏");
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Whatever title the page reports, a fixed string is passed to the superclass instead.
            super.onReceivedTitle(view, "标题");
        }

    }

}
