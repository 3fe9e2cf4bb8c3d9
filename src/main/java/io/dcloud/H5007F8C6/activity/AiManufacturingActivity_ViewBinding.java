/*
 * Connects AiManufacturingActivity to its layout through ButterKnife. The constructor looks up
 * required views, fills the activity's fields and routes clicks on the three tab labels to
 * selectTab. It keeps each clicked view so unbind can detach the listeners and null every field
 * afterwards.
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

public class AiManufacturingActivity_ViewBinding<T extends AiManufacturingActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Tab label 1 is kept here so unbind can remove its click listener.
   */
  private View view2131296381;

  private View view2131296382;

  private View view2131296383;

  public AiManufacturingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.activity_ai_manufacturing_mvp, "field 'mainViewPager'", ViewPager.class);
    // The same tab views are looked up again later for the tvText array; each lookup fails at bind
    // time if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.activity_ai_manufacturing_tv_text1, "method 'selectTab'");
    view2131296381 = view;
    // ButterKnife's debouncing listener drops clicks that follow another click too closely, so
    // rapid taps cannot queue several page switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ai_manufacturing_tv_text2, "method 'selectTab'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ai_manufacturing_tv_text3, "method 'selectTab'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The array order (text1, text2, text3) fixes which label belongs to pages 0, 1 and 2 in
    // onPageSelected.
    target.tvText = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_ai_manufacturing_tv_text1, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_ai_manufacturing_tv_text2, "field 'tvText'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_ai_manufacturing_tv_text3, "field 'tvText'", TextView.class));
    target.viewLine = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.activity_ai_manufacturing_view_line1, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_ai_manufacturing_view_line2, "field 'viewLine'"), 
        Utils.findRequiredView(source, R.id.activity_ai_manufacturing_view_line3, "field 'viewLine'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.tvTitle = null;
    target.mainViewPager = null;
    target.tvText = null;
    target.viewLine = null;

    // Listeners are removed before the references are dropped so the views no longer hold a path
    // back to the activity.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;

    this.target = null;
  }
}
