/*
 * Binds ApplyAddAddressActivity to its layout. The constructor looks up each required view by id
 * in source, stores it in the activity's package-visible fields, and attaches debouncing click
 * listeners that forward to onSelAddress, onDefAddress and onSaveAddress. unbind undoes this by
 * nulling the activity's view fields and detaching the three listeners, and it may run only once.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class ApplyAddAddressActivity_ViewBinding<T extends ApplyAddAddressActivity> implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  protected T target;

  /**
   * Keeps the region row so unbind can remove its listener. The next two fields hold the default
   * row and the save button for the same reason.
   */
  private View view2131230921;

  private View view2131230920;

  private View view2131230928;

  public ApplyAddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type, so the layout and the fields must agree.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_et_tel, "field 'etTel'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_tv_address, "field 'tvAddress'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_et_info, "field 'etInfo'", EditText.class);
    target.tvDefText = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_tv_def_text, "field 'tvDefText'", TextView.class);
    target.ivDef = Utils.findRequiredViewAsType(source, R.id.activity_apply_add_address_iv_def, "field 'ivDef'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.activity_apply_add_address_cl_sel_address, "method 'onSelAddress'");
    view2131230921 = view;
    // The debouncing listener ignores a second click arriving right after the first, so a quick
    // double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_apply_add_address_cl_def, "method 'onDefAddress'");
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because onDefAddress takes no argument.
        target.onDefAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_apply_add_address_tv_save, "method 'onSaveAddress'");
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAddress(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etTel = null;
    target.tvAddress = null;
    target.etInfo = null;
    target.tvDefText = null;
    target.ivDef = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;

    this.target = null;
  }
}
