/*
 * Binds StartActivity's clBg field to the background layout view, failing at construction if the
 * view is missing or is not a ConstraintLayout. unbind clears the field and may run only once; a
 * second call throws.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class StartActivity_ViewBinding<T extends StartActivity> implements Unbinder {
  protected T target;

  public StartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.clBg = Utils.findRequiredViewAsType(source, R.id.activity_start_cl_bg, "field 'clBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clBg = null;

    this.target = null;
  }
}
