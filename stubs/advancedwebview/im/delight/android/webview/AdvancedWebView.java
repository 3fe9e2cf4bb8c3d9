/*
 * Stand-in for Android-AdvancedWebView's im.delight.android.webview.AdvancedWebView, which no
 * registry serves. The app only declares a view of this type in a layout binding, so the platform
 * WebView it extends is all it needs.
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
