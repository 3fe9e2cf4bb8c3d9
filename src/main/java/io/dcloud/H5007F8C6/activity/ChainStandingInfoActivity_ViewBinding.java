/*
 * Binds the five views of a ChainStandingInfoActivity to its fields by looking each id up under
 * the source view, and nulls them again in unbind.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class ChainStandingInfoActivity_ViewBinding<T extends ChainStandingInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChainStandingInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped view throws IllegalStateException naming the quoted field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_tv_title, "field 'tvArticleTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_chain_standing_info_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are null from here on and must not be used after unbind.
    target.progressBar = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvArticleTitle = null;
    target.mWebView = null;

    this.target = null;
  }
}
