/*
 * Binds the seven view fields of an EnterpriseHelpInfoActivity to views in an inflated layout: the
 * toolbar and its title, and five text fields for unit, area, person, phone and info. Each view is
 * looked up by resource id under source and cast to its field's type, and Butter Knife's
 * findRequiredViewAsType throws if one is missing or has another type. unbind nulls all seven
 * fields once, and a second call throws IllegalStateException.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class EnterpriseHelpInfoActivity_ViewBinding<T extends EnterpriseHelpInfoActivity> implements Unbinder {
  /**
   * Non-null until unbind, and that null is what makes a repeated unbind detectable.
   */
  protected T target;

  /**
   * Must run on the main thread because it reads views from source.
   */
  @UiThread
  public EnterpriseHelpInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind once the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvUnit = null;
    target.tvArea = null;
    target.tvPerson = null;
    target.tvTel = null;
    target.tvInfo = null;

    // Drops the activity reference held by this binding.
    this.target = null;
  }
}
