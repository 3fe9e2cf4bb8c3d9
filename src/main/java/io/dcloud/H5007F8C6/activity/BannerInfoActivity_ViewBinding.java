/*
 * Binds the views a BannerInfoActivity uses to show an article: the toolbar and title, the article
 * title, date and source texts, a cover image, a WebView for the body and a progress bar. The
 * constructor looks up each one in the root view and writes it into the activity, and unbind sets
 * all eight fields and the target back to null. No listeners are attached, and unbind throws if
 * the bindings were already cleared.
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

public class BannerInfoActivity_ViewBinding<T extends BannerInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BannerInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_banner_info_tv_article_title, "field 'tvArticleTitle'", TextView.class);
    target.tvDatetime = Utils.findRequiredViewAsType(source, R.id.activity_banner_info_tv_datetime, "field 'tvDatetime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.activity_banner_info_tv_source, "field 'tvSource'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_banner_info_iv_cover, "field 'ivCover'", ImageView.class);
    // The lookup throws unless the layout provides a WebView under this id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_banner_info_webview, "field 'mWebView'", WebView.class);
    // Unlike the fields above, the progress bar uses the unprefixed id progress_bar.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvArticleTitle = null;
    target.tvDatetime = null;
    target.tvSource = null;
    target.ivCover = null;
    // Nulling mWebView only drops the activity's reference to it. The WebView itself is not
    // destroyed here.
    target.mWebView = null;
    target.progressBar = null;

    // After this, the guard above rejects any further unbind.
    this.target = null;
  }
}
