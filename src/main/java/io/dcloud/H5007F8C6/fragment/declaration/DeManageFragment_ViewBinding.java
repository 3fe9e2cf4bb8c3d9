/*
 * Looks up three views in the DeManageFragment layout and writes them into the fragment's fields,
 * then nulls them on unbind. The constructor fills the fields and unbind empties them, and unbind
 * may run only once per binding.
 */
package io.dcloud.H5007F8C6.fragment.declaration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.H5007F8C6.R;

public class DeManageFragment_ViewBinding<T extends DeManageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DeManageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the requested type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.etSearch = null;

    // Clearing the stored target is what makes a second unbind call fail at the null check above.
    this.target = null;
  }
}
