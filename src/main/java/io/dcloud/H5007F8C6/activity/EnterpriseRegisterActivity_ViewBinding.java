/*
 * Wires EnterpriseRegisterActivity's annotated fields and click handlers to views found in a given
 * source view, and undoes that wiring in unbind. The constructor looks up each required view by
 * id, casts it to the field's type, and attaches debouncing click listeners that forward to
 * getCode, onRegister and onBackLogin. The clicked views are kept in fields so unbind can remove
 * their listeners. unbind nulls every bound field and listener, and throws if it is called a
 * second time.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class EnterpriseRegisterActivity_ViewBinding<T extends EnterpriseRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view found for activity_enterprise_register_tv_getCode so that unbind can detach its
   * listener.
   */
  private View view2131231035;

  private View view2131231036;

  private View view2131231034;

  @UiThread
  public EnterpriseRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etEntName = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_entName, "field 'etEntName'", EditText.class);
    target.etEntCode = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_entCode, "field 'etEntCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_name, "field 'etName'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_pass, "field 'etPass'", EditText.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_pass2, "field 'etPass2'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.activity_enterprise_register_et_code, "field 'etCode'", EditText.class);
    // A single lookup serves both the tvCode field and the getCode handler, so the field and the
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.activity_enterprise_register_tv_getCode, "field 'tvCode' and method 'getCode'");
    target.tvCode = Utils.castView(view, R.id.activity_enterprise_register_tv_getCode, "field 'tvCode'", TextView.class);
    view2131231035 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call getCode
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_enterprise_register_tv_register, "method 'onRegister'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_enterprise_register_tv_back_login, "method 'onBackLogin'");
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackLogin(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because this.target is cleared at the end, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etEntName = null;
    target.etEntCode = null;
    target.etName = null;
    target.etPass = null;
    target.etPass2 = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through the anonymous listeners.
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;

    this.target = null;
  }
}
