/*
 * Connects PersonRegisterActivity to its layout. The constructor looks up each required view in
 * source, stores it in the activity's fields, and routes taps on three views to getCode,
 * onRegister and onBackLogin. The tapped views are kept in fields so unbind can remove their
 * listeners, and unbind clears everything once; calling it a second time throws.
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

public class PersonRegisterActivity_ViewBinding<T extends PersonRegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its cleared marker.
   */
  protected T target;

  /**
   * Each of these three fields holds one clickable view so unbind can detach its listener.
   */
  private View view2131231197;

  private View view2131231198;

  private View view2131231196;

  public PersonRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted string describes the field and appears in the exception thrown when the id is
    // missing or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_person_register_et_name, "field 'etName'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.activity_person_register_et_password, "field 'etPass'", EditText.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.activity_person_register_et_password2, "field 'etPass2'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_person_register_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_person_register_et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the tvCode field and the getCode handler; castView then types it as
    // TextView.
    view = Utils.findRequiredView(source, R.id.activity_person_register_tv_getCode, "field 'tvCode' and method 'getCode'");
    target.tvCode = Utils.castView(view, R.id.activity_person_register_tv_getCode, "field 'tvCode'", TextView.class);
    view2131231197 = view;
    // DebouncingOnClickListener drops a tap that follows another debounced tap until a runnable
    // posted on the view has run, which keeps a quick double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_person_register_tv_register, "method 'onRegister'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_person_register_tv_back_login, "method 'onBackLogin'");
    view2131231196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding its views after unbind; activity code
    // that uses them must not run afterwards.
    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPass = null;
    target.etPass2 = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // Listeners are removed before the references go, so the views no longer call into the
    // activity.
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231196.setOnClickListener(null);
    view2131231196 = null;

    this.target = null;
  }
}
