/*
 * Connects a ProductionResearchDockingActivity to its layout. The constructor fills seven fields:
 * a toolbar, a title, two lists, a search box and two switch labels. Unbind clears all seven and
 * then the activity reference, and it may run only once.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class ProductionResearchDockingActivity_ViewBinding<T extends ProductionResearchDockingActivity> implements Unbinder {
  /**
   * This is cleared at the end of unbind. A null value makes any later unbind throw.
   */
  protected T target;

  @UiThread
  public ProductionResearchDockingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The second list gets its own id, recyclerView2, distinct from the first list's id.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The two switch labels use layout-specific ids,
    // activity_production_research_docking_tv_switch1 and tv_switch2, rather than short ones.
    target.tvSwitch1 = Utils.findRequiredViewAsType(source, R.id.activity_production_research_docking_tv_switch1, "field 'tvSwitch1'", TextView.class);
    target.tvSwitch2 = Utils.findRequiredViewAsType(source, R.id.activity_production_research_docking_tv_switch2, "field 'tvSwitch2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.etSearch = null;
    target.tvSwitch1 = null;
    target.tvSwitch2 = null;

    this.target = null;
  }
}
