/*
 * Connects the password screen's fields to its layout and sends taps on the get-code view to
 * getCode and on the commit view to onCommit. The get-code view is both a field (tvCode) and a
 * click target. The commit view is only a click target and is kept solely in a private field.
 * unbind clears the fields and both listeners and throws if called twice.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View view_activity_forget_password_tv_getCode;

  private View view_activity_forget_password_tv_commit;

  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_code, "field 'etCode'", EditText.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_new_pass, "field 'etNewPass'", EditText.class);
    target.etNewPass2 = Utils.findRequiredViewAsType(source, R.id.activity_forget_password_et_new_pass2, "field 'etNewPass2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_forget_password_tv_getCode, "field 'tvCode' and method 'getCode'");
    target.tvCode = Utils.castView(view, R.id.activity_forget_password_tv_getCode, "field 'tvCode'", TextView.class);
    view_activity_forget_password_tv_getCode = view;
    // Taps reach getCode through the debouncing listener, which ignores a second tap in quick
    // succession; getCode itself also makes the view unclickable during the countdown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    // Only the method is bound for this id, so there is no target field to cast here or to clear
    // in unbind.
    view = Utils.findRequiredView(source, R.id.activity_forget_password_tv_commit, "method 'onCommit'");
    view_activity_forget_password_tv_commit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.etNewPass = null;
    target.etNewPass2 = null;
    target.tvCode = null;

    // Both click listeners are detached so these views stop calling into the activity.
    view_activity_forget_password_tv_getCode.setOnClickListener(null);
    view_activity_forget_password_tv_getCode = null;
    view_activity_forget_password_tv_commit.setOnClickListener(null);
    view_activity_forget_password_tv_commit = null;

    this.target = null;
  }
}
