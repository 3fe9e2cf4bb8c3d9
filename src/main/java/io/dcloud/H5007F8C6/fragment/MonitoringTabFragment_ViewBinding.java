/*
 * Connects MonitoringTabFragment's view fields and its add-button click to views in an inflated
 * layout, and undoes that link in unbind. The constructor fills the fields and installs the click
 * handler. unbind must come after the constructor and only once, because a second call throws.
 */
package io.dcloud.H5007F8C6.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.H5007F8C6.R;

public class MonitoringTabFragment_ViewBinding<T extends MonitoringTabFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View addButtonView;

  public MonitoringTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or the view has another type, so the
    // layout must contain every one of these views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.fragment_monitoring_tab_gv, "field 'gridView'", GridView.class);
    target.llState1 = Utils.findRequiredViewAsType(source, R.id.fragment_monitoring_tab_ll_state1, "field 'llState1'", LinearLayout.class);
    target.llState2 = Utils.findRequiredViewAsType(source, R.id.fragment_monitoring_tab_ll_state2, "field 'llState2'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.fragment_monitoring_tab_tv_login, "field 'tvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_monitoring_tab_iv_add, "method 'addMonitoring'");
    addButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the form only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMonitoring(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.gridView = null;
    target.llState1 = null;
    target.llState2 = null;
    target.tvLogin = null;

    // Clearing the listener drops its reference to the fragment.
    addButtonView.setOnClickListener(null);
    addButtonView = null;

    this.target = null;
  }
}
