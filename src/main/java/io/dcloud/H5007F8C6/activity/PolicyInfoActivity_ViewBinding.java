/*
 * Connects PolicyInfoActivity to its layout. It fills the toolbar, title and pager fields, sends
 * taps on all three tab labels to selectTab, and collects the labels and underline views into the
 * tvText and viewLine arrays. unbind detaches the three listeners and clears the fields, and
 * throws if called again.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class PolicyInfoActivity_ViewBinding<T extends PolicyInfoActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the three tab labels so unbind can remove their click listeners.
   */
  private View view2131231203;

  private View view2131231204;

  private View view2131231205;

  public PolicyInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_policy_info_mvp, "field 'mainViewPager'", ViewPager.class);
    // All three labels share selectTab, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.activity_policy_info_tv_text1, "method 'selectTab'");
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_policy_info_tv_text2, "method 'selectTab'");
    view2131231204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_policy_info_tv_text3, "method 'selectTab'");
    view2131231205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The labels are looked up again here; the same ids give the same views, and arrayOf keeps
    // argument order, so index 0 to 2 matches page 0 to 2.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_policy_info_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_policy_info_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_policy_info_tv_text3, "field 'tvText'", TextView.class));
    // viewLine is an array of plain View, so these lookups make no type check.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_policy_info_view_line1, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_policy_info_view_line2, "field 'viewLine'"),
        Utils.findRequiredView(source, R.id.activity_policy_info_view_line3, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    // The whole arrays are dropped rather than their entries.
    target.tvText = null;
    target.viewLine = null;

    // Listeners are detached before the view references are cleared.
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
    view2131231205.setOnClickListener(null);
    view2131231205 = null;

    this.target = null;
  }
}
