package io.dcloud.H5007F8C6.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import im.delight.android.webview.AdvancedWebView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;

/**
 * 活动 tab as an H5 page. The page address comes from the "url" argument and is shown in the
 * system WebView (mWebView); the X5 and AdvancedWebView views of the layout stay hidden.
 * h5Back steps back in the page history.
 */
public class ActivityTabFragment extends BaseFragment {

    @BindView(R.id.information_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fragment_activity_tab_webView)
    WebView mWebView;
    @BindView(R.id.fragment_activity_tab_webView_x5)
    com.tencent.smtt.sdk.WebView x5WebView;//X5
    @BindView(R.id.advancedWebView)
    AdvancedWebView advancedWebView;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_activity_tab;
    }

    @Override
    protected void initView(View rootView) {
        x5WebView.setVisibility(View.GONE);
        advancedWebView.setVisibility(View.GONE);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open inside this view, so h5Back can walk back through them.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //添加进度条
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without a "url" argument the view stays blank.
        if (bundle != null && bundle.getString("url") != null) {
            mWebView.loadUrl(bundle.getString("url"));
        }
    }

    /**
     * 返回上一个H5页面; on the first page it does nothing.
     */
    public void h5Back(View view) {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }
}
