/*
 * Connects the tab activity to its layout: it looks up the toolbar, title and pager, fills the
 * label and underline arrays, and routes clicks on both tab labels to selectTab. It keeps the two
 * clicked views so that unbind can detach their listeners as well as clear the activity's fields.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class AreaCountyParkActivity_ViewBinding<T extends AreaCountyParkActivity> implements Unbinder {
  protected T target;

  /**
   * Each stored view is kept only so unbind can remove its click listener; the two labels are also
   * part of the tvText array.
   */
  private View view2131230944;

  private View view2131230945;

  @UiThread
  public AreaCountyParkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_area_county_park_mvp, "field 'mainViewPager'", ViewPager.class);
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding the view to selectTab, which switches on its id.
    view = Utils.findRequiredView(source, R.id.activity_area_county_park_tv_text1, "method 'selectTab'");
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_area_county_park_tv_text2, "method 'selectTab'");
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // Array order follows the order of the ids, so index 0 is the first tab and index 1 is the
    // second, matching the pager's page indexes.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_area_county_park_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_area_county_park_tv_text2, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_area_county_park_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_area_county_park_view_line2, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are detached before the references are dropped; otherwise the labels would keep
    // calling into an activity that has been unbound.
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131230945.setOnClickListener(null);
    view2131230945 = null;

    this.target = null;
  }
}
