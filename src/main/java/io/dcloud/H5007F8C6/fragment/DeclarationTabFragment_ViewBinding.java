/*
 * Connects a DeclarationTabFragment to its layout. The constructor finds the pager, four tab
 * containers, four label texts and four underline views by id, stores them in the fragment's
 * fields and arrays, and routes a click on any container to toggleLabel. unbind clears those
 * fields and listeners and may run only once.
 */
package io.dcloud.H5007F8C6.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class DeclarationTabFragment_ViewBinding<T extends DeclarationTabFragment> implements Unbinder {
  protected T target;

  /**
   * Each container is kept only so that unbind can remove its listener later.
   */
  private View tabLl1View;

  private View tabLl2View;

  private View tabLl3View;

  private View tabLl4View;

  public DeclarationTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_declaration_tab_viewPage, "field 'viewPager'", ViewPager.class);
    // All four containers call the same toggleLabel, which tells them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.fragment_declaration_tab_ll_1, "method 'toggleLabel'");
    tabLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLabel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_declaration_tab_ll_2, "method 'toggleLabel'");
    tabLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLabel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_declaration_tab_ll_3, "method 'toggleLabel'");
    tabLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLabel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_declaration_tab_ll_4, "method 'toggleLabel'");
    tabLl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLabel(p0);
      }
    });
    // Array order follows ids 1 to 4, so tvLabel[0] is the first tab's text; toggleLabel and
    // onPageSelected both index these arrays by page position.
    target.tvLabel = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.fragment_declaration_tab_tv_1, "field 'tvLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_declaration_tab_tv_2, "field 'tvLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_declaration_tab_tv_3, "field 'tvLabel'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.fragment_declaration_tab_tv_4, "field 'tvLabel'", TextView.class));
    target.viewLabel = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.fragment_declaration_tab_view_1, "field 'viewLabel'"),
        Utils.findRequiredView(source, R.id.fragment_declaration_tab_view_2, "field 'viewLabel'"),
        Utils.findRequiredView(source, R.id.fragment_declaration_tab_view_3, "field 'viewLabel'"),
        Utils.findRequiredView(source, R.id.fragment_declaration_tab_view_4, "field 'viewLabel'"));
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tvLabel = null;
    target.viewLabel = null;

    // Removing each listener drops the reference from the container back to the fragment, so later
    // clicks no longer reach it.
    tabLl1View.setOnClickListener(null);
    tabLl1View = null;

    tabLl2View.setOnClickListener(null);
    tabLl2View = null;

    tabLl3View.setOnClickListener(null);
    tabLl3View = null;

    tabLl4View.setOnClickListener(null);
    tabLl4View = null;

    this.target = null;
  }
}
