/*
 * Binds seven views of the detail screen from a layout root into fields of the target activity,
 * and clears them again on unbind. The constructor fills every field at once. unbind nulls each
 * field and then drops the target, so a second unbind throws instead of running twice.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class RDDemandBaseActivity_ViewBinding<T extends RDDemandBaseActivity> implements Unbinder {
  protected T target;

  public RDDemandBaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name is used in the error raised when a required view is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_r_d_demand_base_tv_title, "field 'tvArticleTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_r_d_demand_base_iv_cover, "field 'ivCover'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.activity_r_d_demand_base_tv_remark, "field 'tvRemark'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_r_d_demand_base_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.tvArticleTitle = null;
    target.ivCover = null;
    target.tvRemark = null;
    target.mWebView = null;

    this.target = null;
  }
}
