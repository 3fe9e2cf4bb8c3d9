/*
 * Connects an ActivityTabFragment to its layout. The constructor looks up a progress bar and three
 * web views by id, stores them in the fragment's fields, and wires the back button to the
 * fragment's h5Back. unbind reverses this and may run only once, after which those fields are null
 * and the back button has no listener.
 */
package io.dcloud.H5007F8C6.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.delight.android.webview.AdvancedWebView;

import io.dcloud.H5007F8C6.R;

public class ActivityTabFragment_ViewBinding<T extends ActivityTabFragment> implements Unbinder {
  protected T target;

  private View backView;

  public ActivityTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_tab_webView, "field 'mWebView'", WebView.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_tab_webView_x5, "field 'x5WebView'", com.tencent.smtt.sdk.WebView.class);//X5
    target.advancedWebView = Utils.findRequiredViewAsType(source, R.id.advancedWebView, "field 'advancedWebView'", AdvancedWebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_activity_tab_tv_back, "method 'h5Back'");
    backView = view;
    // DebouncingOnClickListener filters out repeated rapid clicks before calling h5Back with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.h5Back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.progressBar = null;
    target.mWebView = null;
    target.x5WebView = null;
    target.advancedWebView = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
