/*
 * Wires AlterPasswordActivity's form to its layout through ButterKnife. It fills the toolbar,
 * title and five input fields, and routes taps on the get-code label to getCode and on the commit
 * label to onCommit. unbind clears those fields and listeners and may be called only once.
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

/**
 * Each looked-up view must exist in the layout, otherwise binding fails at construction.
 */
public class AlterPasswordActivity_ViewBinding<T extends AlterPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131296384;

  private View view2131296359;

  public AlterPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_pass, "field 'etPass'", EditText.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_new_pass, "field 'etNewPass'", EditText.class);
    target.etNewPass2 = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_new_pass2, "field 'etNewPass2'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_alter_password_et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the tvCode field and the getCode click handler; castView checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.activity_alter_password_tv_getCode, "field 'tvCode' and method 'getCode'");
    target.tvCode = Utils.castView(view, R.id.activity_alter_password_tv_getCode, "field 'tvCode'", TextView.class);
    view2131296384 = view;
    // The debouncing listener drops a second tap that arrives too soon after the first, which
    // helps against double code requests before tvCode is disabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    // The commit button is not kept as a field; it is referenced only here and in unbind.
    view = Utils.findRequiredView(source, R.id.activity_alter_password_tv_commit, "method 'onCommit'");
    view2131296359 = view;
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
    // A second call throws because the target was already set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.tvTitle = null;
    target.etPass = null;
    target.etNewPass = null;
    target.etNewPass2 = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // Listeners are detached before the references are dropped so the views stop calling into the
    // activity.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;

    this.target = null;
  }
}
