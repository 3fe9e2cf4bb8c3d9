/*
 * Binds an AddNeedsActivity's views for ButterKnife: the constructor looks up the toolbar, the
 * title and the field container in the given root view and writes them into the activity's fields.
 * It also wires the commit button to onCommit. unbind reverses all of this and may run only once,
 * because a second call finds target already null and throws.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class AddNeedsActivity_ViewBinding<T extends AddNeedsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener set on the commit button.
   */
  private View viewCommit;

  @UiThread
  public AddNeedsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llFields = Utils.findRequiredViewAsType(source, R.id.activity_add_needs_ll_fields, "field 'llFields'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.activity_add_needs_tv_commit, "method 'onCommit'");
    viewCommit = view;
    // The debouncing listener ignores taps that land before it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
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
    target.llFields = null;

    // Clearing the listener drops the reference the anonymous listener holds to the activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
