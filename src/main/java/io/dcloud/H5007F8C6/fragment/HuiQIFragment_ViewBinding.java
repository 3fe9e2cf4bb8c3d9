/*
 * Connects HuiQIFragment's search box, list and refresh layout to their views. The constructor
 * looks each id up under the source view and stores the cast view in the target's field. unbind
 * nulls those fields and releases the target. A lookup fails with an exception naming the field if
 * the id is absent or the view has another type.
 */
package io.dcloud.H5007F8C6.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.H5007F8C6.R;

public class HuiQIFragment_ViewBinding<T extends HuiQIFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HuiQIFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws, so it must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
