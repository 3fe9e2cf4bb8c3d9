/*
 * Connects a MyBaoMingActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields, and makes the three tab labels call selectTab when clicked. unbind
 * reverses this by clearing the fields and listeners, and it may be called only once.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class MyBaoMingActivity_ViewBinding<T extends MyBaoMingActivity> implements Unbinder {
  protected T target;

  private View tabText1View;

  private View tabText2View;

  private View tabText3View;

  public MyBaoMingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is missing or has the wrong view
    // type, so a layout mismatch shows up as soon as binding runs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_my_baoming_vp, "field 'mainViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.activity_my_baoming_tv_text1, "method 'selectTab'");
    // The label views are kept in fields so that unbind can detach their listeners later.
    tabText1View = view;
    // Clicks go through a debouncing listener, so rapid repeat taps are ignored rather than
    // calling selectTab again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_baoming_tv_text2, "method 'selectTab'");
    tabText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_baoming_tv_text3, "method 'selectTab'");
    tabText3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    target.llTab = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_my_baoming_ll_1, "field 'llTab'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_my_baoming_ll_2, "field 'llTab'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_my_baoming_ll_3, "field 'llTab'", LinearLayout.class));
    // The same three label views are looked up again for the tvText array, so each one serves both
    // as a click target and as an array entry.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_my_baoming_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_my_baoming_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_my_baoming_tv_text3, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_my_baoming_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_my_baoming_view_line2, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_my_baoming_view_line3, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.llTab = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    tabText1View.setOnClickListener(null);
    tabText1View = null;
    tabText2View.setOnClickListener(null);
    tabText2View = null;
    tabText3View.setOnClickListener(null);
    tabText3View = null;

    this.target = null;
  }
}
