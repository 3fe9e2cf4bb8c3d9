/*
 * Connects a MyCollectActivity to its layout and wires one click handler. The constructor fills
 * five view fields and routes taps on the clearCollect view to the activity's clearCollect method.
 * Unbind clears those fields, detaches the listener and drops the view reference.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.H5007F8C6.R;

public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  /**
   * This is nulled at the end of unbind. A later unbind then throws instead of clearing twice.
   */
  protected T target;

  /**
   * This keeps the clickable view so unbind can remove its listener. While attached, the listener
   * holds the activity through the captured target.
   */
  private View clearCollectView;

  @UiThread
  public MyCollectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The title and list here use the ids tv_title and recycler_view, not the camel-case ids used
    // for the other fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.llNo, "field 'llNo'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.clearCollect, "method 'clearCollect'");
    clearCollectView = view;
    // The debouncing listener filters out rapid repeat taps before it forwards the view to
    // target.clearCollect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCollect(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.llNo = null;
    target.refreshLayout = null;

    // Removing the listener breaks the link from the view back to the activity before the
    // reference is dropped.
    clearCollectView.setOnClickListener(null);
    clearCollectView = null;

    this.target = null;
  }
}
