/*
 * Binds the views a ChainImportantInfoActivity uses to its fields and releases them later. The
 * constructor finds each view by id under the source view, and unbind sets each field back to null
 * so the activity no longer holds its view tree.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class ChainImportantInfoActivity_ViewBinding<T extends ChainImportantInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChainImportantInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each of these eight lookups is required. If the id is absent from the layout, or the view
    // there has another class, it throws IllegalStateException with a message naming the quoted
    // field. Binding therefore fails as soon as the layout drops or retypes one of these ids.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_chain_important_info_tv_title, "field 'tvArticleTitle'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_chain_important_info_date, "field 'tvDatetime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.activity_chain_important_info_tv_source, "field 'tvSource'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_chain_important_info_iv_cover, "field 'ivCover'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_chain_important_info_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time on the same binding throws here, because the first call leaves
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvArticleTitle = null;
    target.tvDatetime = null;
    target.tvSource = null;
    target.ivCover = null;
    target.mWebView = null;

    this.target = null;
  }
}
