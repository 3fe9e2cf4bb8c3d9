/*
 * Binds a BaiHuLianDianActivity's grid and refresh layout and connects two taps: the add button
 * calls addMonitoring and the toolbar back area calls onBack. Both tapped views are kept in fields
 * so unbind can remove their listeners before it clears the activity fields and the target.
 * Calling unbind a second time throws IllegalStateException.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.H5007F8C6.R;

public class BaiHuLianDianActivity_ViewBinding<T extends BaiHuLianDianActivity> implements Unbinder {
  protected T target;

  private View ibAddMonitoringView;

  private View viewToolbarRlBackView;

  @UiThread
  public BaiHuLianDianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for both tappable views, and each view is copied to its own
    // field before the variable is reassigned.
    View view;
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names the handler method, so a missing view reports which handler could not
    // be bound.
    view = Utils.findRequiredView(source, R.id.ib_add_monitoring, "method 'addMonitoring'");
    ibAddMonitoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMonitoring(p0);
      }
    });
    // This layout binds no Toolbar field. Back is a plain clickable view routed to onBack.
    view = Utils.findRequiredView(source, R.id.view_toolbar_rl_back, "method 'onBack'");
    viewToolbarRlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.refreshLayout = null;

    // Listeners are removed before the fields are nulled, because doing it the other way round
    // would dereference null.
    ibAddMonitoringView.setOnClickListener(null);
    ibAddMonitoringView = null;
    viewToolbarRlBackView.setOnClickListener(null);
    viewToolbarRlBackView = null;

    this.target = null;
  }
}
