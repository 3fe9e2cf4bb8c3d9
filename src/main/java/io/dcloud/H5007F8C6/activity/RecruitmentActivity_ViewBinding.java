/*
 * Binds RecruitmentActivity's toolbar, search box, refresh layout, two lists, empty-state text and
 * two switch labels from a root view, and wires three click handlers. The constructor finds each
 * view in source and assigns it to the activity's fields, and unbind reverses this. The three
 * view_ fields keep the clickable views so unbind can still remove their listeners after the
 * activity's fields are nulled. A binding can be unbound only once.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class RecruitmentActivity_ViewBinding<T extends RecruitmentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; the activity receives the same view as tvSwitch1.
   */
  private View view_tvSwitch1;

  private View view_tvSwitch2;

  private View view_tvAdd;

  /**
   * Each required lookup throws IllegalStateException, quoting its description, when the id is
   * absent from source or the view has another type, so the layout must contain all ten ids.
   */
  public RecruitmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tvNull, "field 'tvNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSwitch1, "field 'tvSwitch1' and method 'onSwitch'");
    target.tvSwitch1 = Utils.castView(view, R.id.tvSwitch1, "field 'tvSwitch1'", TextView.class);
    view_tvSwitch1 = view;
    // Both switch labels call the same onSwitch, which gets the clicked view as its argument; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSwitch2, "field 'tvSwitch2' and method 'onSwitch'");
    target.tvSwitch2 = Utils.castView(view, R.id.tvSwitch2, "field 'tvSwitch2'", TextView.class);
    view_tvSwitch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch(p0);
      }
    });
    // tvAdd is looked up only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onAdd'");
    view_tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdd(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.tvNull = null;
    target.tvSwitch1 = null;
    target.tvSwitch2 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    view_tvSwitch1.setOnClickListener(null);
    view_tvSwitch1 = null;
    view_tvSwitch2.setOnClickListener(null);
    view_tvSwitch2 = null;
    view_tvAdd.setOnClickListener(null);
    view_tvAdd = null;

    this.target = null;
  }
}
