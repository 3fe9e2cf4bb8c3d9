package io.dcloud.H5007F8C6.view;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import io.dcloud.H5007F8C6.tools.ImagePreviewTools;

import java.util.Arrays;

/**
 * JS object registered as "imagelistener" on the article pages. MyWebViewClient makes every img
 * of the page call openImage(src), which opens the page's images in the preview, starting at the
 * tapped one.
 */
public class MJavascriptInterface {
    private Context context;
    /**
     * Absolute image addresses of the page, in page order (FindHtmlAllImg).
     */
    private String[] imageUrls;

    public MJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * Called from the page's JavaScript, on the WebView's bridge thread, so the preview is started
     * on the UI thread.
     */
    @JavascriptInterface
    public void openImage(String url) {
        // An address missing from the list opens the preview at the first image.
        int position = Math.max(Arrays.asList(imageUrls).indexOf(url), 0);
        Activity activity = (Activity) context;
        // The addresses are already absolute, so no host prefix is added.
        activity.runOnUiThread(() -> ImagePreviewTools.showPreview(activity, position, Arrays.asList(imageUrls), false));
    }
}
