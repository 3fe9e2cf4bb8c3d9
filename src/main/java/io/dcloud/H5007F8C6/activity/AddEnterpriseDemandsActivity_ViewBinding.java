/*
 * Connects AddEnterpriseDemandsActivity to its layout. The constructor finds the toolbar, the
 * title, the five input fields and the submit view by id, checks each view's type and writes it to
 * the activity's field. It then wires a tap on the submit view to onCommit, passing the tapped
 * view. unbind may run only once; it nulls every field, removes the click listener and drops the
 * target.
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

public class AddEnterpriseDemandsActivity_ViewBinding<T extends AddEnterpriseDemandsActivity> implements Unbinder {
  protected T target;

  private View viewCommit;

  @UiThread
  public AddEnterpriseDemandsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_unit, "field 'etUnit'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_area, "field 'etArea'", EditText.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_person, "field 'etPerson'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_tel, "field 'etTel'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.activity_add_enterprise_demands_et_info, "field 'etInfo'", EditText.class);
    // The submit view is looked up once and used both as the tvCommit field and as the click
    // source, so onCommit receives this same view and can disable it.
    View view = Utils.findRequiredView(source, R.id.activity_add_enterprise_demands_tv_commit, "field 'tvCommit' and method 'onCommit'");
    target.tvCommit = Utils.castView(view, R.id.activity_add_enterprise_demands_tv_commit, "field 'tvCommit'", TextView.class);
    // Kept so unbind can remove the listener after the target's fields are nulled.
    viewCommit = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etUnit = null;
    target.etArea = null;
    target.etPerson = null;
    target.etTel = null;
    target.etInfo = null;
    target.tvCommit = null;

    // Removing the listener ensures a tap after unbind can no longer reach the target.
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
