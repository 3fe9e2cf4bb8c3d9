/*
 * Connects LoginActivity's layout to its fields and click handlers. The constructor looks up each
 * required view inside the source view, stores it in the matching field, and installs click
 * listeners that forward to the activity's methods. unbind undoes all of this and can succeed only
 * once, after the constructor.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Each of these View fields keeps one clickable view so that unbind can detach its listener
   * later.
   */
  private View view2131231150;

  private View view2131231149;

  private View view2131231147;

  private View view2131231151;

  private View view2131231152;

  private View view2131231148;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.activity_login_et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.activity_login_et_password, "field 'etPassword'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_login_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_login_et_code, "field 'etCode'", EditText.class);
    target.ivRecode = Utils.findRequiredViewAsType(source, R.id.activity_login_iv_code, "field 'ivRecode'", ImageView.class);
    target.llSwitchCode = Utils.findRequiredViewAsType(source, R.id.activity_login_ll_switch_code, "field 'llSwitchCode'", LinearLayout.class);
    target.llSwitchPwd = Utils.findRequiredViewAsType(source, R.id.activity_login_ll_switch_pwd, "field 'llSwitchPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_login_tv_register, "method 'toRegister'");
    view2131231150 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another, so rapid
    // repeated taps do not fire the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_tv_login, "method 'onLogin'");
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_tv_forget_password, "method 'onForgetPassword'");
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPassword(p0);
      }
    });
    // Both switch links route to loginSwitch, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.activity_login_tv_switch_code, "method 'loginSwitch'");
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_tv_switch_pwd, "method 'loginSwitch'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSwitch(p0);
      }
    });
    // getCode receives this same view and changes its text, color and clickability during the
    // countdown.
    view = Utils.findRequiredView(source, R.id.activity_login_tv_getCode, "method 'getCode'");
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields drops the activity's references to the bound views.
    target.toolbar = null;
    target.tvTitle = null;
    target.etAccount = null;
    target.etPassword = null;
    target.etPhone = null;
    target.etCode = null;
    target.ivRecode = null;
    target.llSwitchCode = null;
    target.llSwitchPwd = null;

    // Each listener is removed before its stored view is dropped, so the views can no longer call
    // back into the activity.
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;

    this.target = null;
  }
}
