/*
 * Connects the restart view in CustomErrorActivity's layout to onRestartActivity through a
 * debouncing click listener. The view is kept so that unbind can remove the listener; unbind
 * clears the target and listener and throws on a second call.
 */
package io.dcloud.H5007F8C6.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class CustomErrorActivity_ViewBinding<T extends CustomErrorActivity> implements Unbinder {
  protected T target;

  /**
   * The restart view, kept only so that unbind can detach its listener.
   */
  private View view2131231008;

  public CustomErrorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_custom_error_tv_restart, "method 'onRestartActivity'");
    view2131231008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestartActivity(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131231008.setOnClickListener(null);
    view2131231008 = null;
  }
}
