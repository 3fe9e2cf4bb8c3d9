/*
 * Assigns an ExpoReferenceFragment's list, search box and refresh layout from its inflated view
 * and nulls them in unbind; a repeated unbind call throws.
 */
package io.dcloud.H5007F8C6.fragment.industrialExpo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.H5007F8C6.R;

public class ExpoReferenceFragment_ViewBinding<T extends ExpoReferenceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpoReferenceFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If any lookup fails, an exception naming that field is thrown and the fields bound before it
    // stay set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reList, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.etSearch = null;
    target.refreshLayout = null;

    // With target gone, this binding no longer keeps the fragment reachable, and the next unbind
    // fails at the check above.
    this.target = null;
  }
}
