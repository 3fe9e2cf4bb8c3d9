/*
 * Connects MainActivity to its layout. The constructor looks up each required view in the source
 * view and writes it into the activity's package-visible fields. It installs debounced click
 * listeners on the five tab containers, each of which calls onViewClicked, and builds rlTabs from
 * those same five containers in tab order. unbind reverses all of this, and calling it a second
 * time throws IllegalStateException because target has already been set to null.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The five viewTab fields keep the tab containers that have click listeners, so unbind can
   * remove those listeners later.
   */
  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  private View viewTab4;

  private View viewTab5;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description strings such as "field 'vpMain'" appear in the exception that
    // findRequiredViewAsType raises when the id is missing from the layout or has the wrong type.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.activity_main_mvp, "field 'vpMain'", ViewPager.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_iv_tab1, "field 'ivTab1'", ImageView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tv_tab1, "field 'tvTab1'", TextView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_iv_tab2, "field 'ivTab2'", ImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tv_tab2, "field 'tvTab2'", TextView.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_iv_tab3, "field 'ivTab3'", ImageView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tv_tab3, "field 'tvTab3'", TextView.class);
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_iv_tab4, "field 'ivTab4'", ImageView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tv_tab4, "field 'tvTab4'", TextView.class);
    target.ivTab5 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_iv_tab5, "field 'ivTab5'", ImageView.class);
    target.tvTab5 = Utils.findRequiredViewAsType(source, R.id.layout_bottom_tv_tab5, "field 'tvTab5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_bottom_rl_tab1, "method 'onViewClicked'");
    viewTab1 = view;
    // DebouncingOnClickListener calls doClick, which passes the clicked view to onViewClicked,
    // where its id selects the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_rl_tab2, "method 'onViewClicked'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_rl_tab3, "method 'onViewClicked'");
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_rl_tab4, "method 'onViewClicked'");
    viewTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bottom_rl_tab5, "method 'onViewClicked'");
    viewTab5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The array order tab1 to tab5 must match the page order, because MainActivity reads rlTabs[1]
    // as the second tab.
    target.rlTabs = Utils.arrayOf(
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.layout_bottom_rl_tab1, "field 'rlTabs'", RelativeLayout.class), 
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.layout_bottom_rl_tab2, "field 'rlTabs'", RelativeLayout.class), 
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.layout_bottom_rl_tab3, "field 'rlTabs'", RelativeLayout.class), 
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.layout_bottom_rl_tab4, "field 'rlTabs'", RelativeLayout.class), 
        Utils.<RelativeLayout>findRequiredViewAsType(source, R.id.layout_bottom_rl_tab5, "field 'rlTabs'", RelativeLayout.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of working
    // on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpMain = null;
    target.ivTab1 = null;
    target.tvTab1 = null;
    target.ivTab2 = null;
    target.tvTab2 = null;
    target.ivTab3 = null;
    target.tvTab3 = null;
    target.ivTab4 = null;
    target.tvTab4 = null;
    target.ivTab5 = null;
    target.tvTab5 = null;
    target.rlTabs = null;

    // Removes the listeners before dropping the references, so a tap after unbinding no longer
    // calls into the activity.
    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
    viewTab4.setOnClickListener(null);
    viewTab4 = null;
    viewTab5.setOnClickListener(null);
    viewTab5 = null;

    this.target = null;
  }
}
