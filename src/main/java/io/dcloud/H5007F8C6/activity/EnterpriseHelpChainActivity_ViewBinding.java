/*
 * Binds the six view fields of an EnterpriseHelpChainActivity to views in an inflated layout, and
 * clears them again on unbind. The search box and the list use ids prefixed for that activity,
 * while the toolbar, title, refresh layout and banner use shared ids. Butter Knife's
 * findRequiredViewAsType throws when an id is absent or the view has another type. unbind may be
 * called only once, and a repeat throws IllegalStateException.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import io.dcloud.H5007F8C6.R;

public class EnterpriseHelpChainActivity_ViewBinding<T extends EnterpriseHelpChainActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which marks the binding as released.
   */
  protected T target;

  /**
   * Main-thread only, since it walks the view tree of source.
   */
  @UiThread
  public EnterpriseHelpChainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_help_chain_et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_help_chain_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The banner view must be declared in the layout as a Banner from the youth banner library, or
    // the cast fails.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind has already cleared the target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mBanner = null;

    // Lets go of the activity so this binding no longer keeps it reachable.
    this.target = null;
  }
}
