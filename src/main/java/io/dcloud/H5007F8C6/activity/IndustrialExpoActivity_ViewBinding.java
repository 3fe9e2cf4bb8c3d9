/*
 * Connects IndustrialExpoActivity's annotated fields and its selectTab method to views in an
 * inflated layout, and undoes that wiring in unbind. The constructor looks up the toolbar, title
 * and pager, gives each of six tab text views a click listener that forwards to selectTab, and
 * builds the tvText and viewLine arrays. The view fields keep the clicked views so unbind can
 * detach their listeners. After unbind the target's fields are null, so the activity must not use
 * them afterwards.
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

public class IndustrialExpoActivity_ViewBinding<T extends IndustrialExpoActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * This and the next five fields each hold one tab text view, kept only so unbind can remove its
   * click listener.
   */
  private View view2131231087;

  private View view2131231088;

  private View view2131231089;

  private View view2131231090;

  private View view2131231091;

  private View view2131231092;

  public IndustrialExpoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so the layout must contain every bound id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_industrial_expo_mvp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text1, "method 'selectTab'");
    view2131231087 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // rapid double tap calls selectTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // text2 and text5 get the same forwarding listener even though neither is part of the tvText
    // array.
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text2, "method 'selectTab'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text3, "method 'selectTab'");
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text4, "method 'selectTab'");
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text5, "method 'selectTab'");
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_industrial_expo_tv_text6, "method 'selectTab'");
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Element order here decides which page each tab text highlights: text1, text3, text4 and
    // text6 become indexes 0 to 3.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_industrial_expo_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industrial_expo_tv_text3, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industrial_expo_tv_text4, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_industrial_expo_tv_text6, "field 'tvText'", TextView.class));
    // Underline views follow the same order as tvText, so index i of both arrays belongs to page
    // i.
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_industrial_expo_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industrial_expo_view_line3, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industrial_expo_view_line4, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_industrial_expo_view_line6, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are removed before the references are dropped, so the tab views no longer call
    // back into the activity.
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231092.setOnClickListener(null);
    view2131231092 = null;

    // Clearing target last lets the check at the top detect a repeated unbind.
    this.target = null;
  }
}
