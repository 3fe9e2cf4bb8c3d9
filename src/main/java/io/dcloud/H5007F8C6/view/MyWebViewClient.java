package io.dcloud.H5007F8C6.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of the article pages. Once a page has loaded it gives every img an onclick that
 * hands the image address to the "imagelistener" object (MJavascriptInterface.openImage). The
 * callers enable JavaScript on the WebView.
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        addImageClickListener(view);
    }

    /**
     * 注入js函数监听: every img calls window.imagelistener.openImage(this.src) on click.
     */
    private void addImageClickListener(WebView webView) {
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\");"
                + "for(var i=0;i<objs.length;i++){"
                + "objs[i].onclick=function(){"
                + "window.imagelistener.openImage(this.src);"
                + "};"
                + "}"
                + "})()");
    }
}
