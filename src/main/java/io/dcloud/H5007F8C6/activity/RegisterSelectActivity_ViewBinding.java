/*
 * Connects RegisterSelectActivity's fields to views in the inflated layout and routes clicks on
 * its three option views to selectRegister. The constructor looks up each required view and fails
 * when one is missing or has the wrong type. It keeps the clickable views so unbind can detach
 * their listeners later. unbind may run only once: it clears the target's fields, removes the
 * listeners and drops the target, and a second call throws.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class RegisterSelectActivity_ViewBinding<T extends RegisterSelectActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next two fields each hold one clickable option view until unbind releases it.
   */
  private View view2131231237;

  private View view2131231238;

  private View view2131231239;

  public RegisterSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRecode = Utils.findRequiredViewAsType(source, R.id.activity_register_select_iv_code, "field 'ivRecode'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.activity_register_select_1, "method 'selectRegister'");
    view2131231237 = view;
    // The debouncing listener filters clicks that arrive in quick succession before passing the
    // tapped view on to selectRegister.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_select_2, "method 'selectRegister'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_select_3, "method 'selectRegister'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRegister(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.ivRecode = null;

    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;

    this.target = null;
  }
}
