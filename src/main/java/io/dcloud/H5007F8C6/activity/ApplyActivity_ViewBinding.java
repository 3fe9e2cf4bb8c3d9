/*
 * Binds ApplyActivity's toolbar, loading text, content area, description, bottom payment bar and
 * unpaid-price label through ButterKnife, and sends taps on the payment button to onPayment.
 * unbind clears the fields and the listener and throws if it is called again.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

/**
 * The bound fields must exist on ApplyActivity with matching types, since they are assigned
 * directly.
 */
public class ApplyActivity_ViewBinding<T extends ApplyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the payment button's click listener.
   */
  private View view2131296345;

  public ApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Each required lookup fails during construction if the id is missing from the layout or the
    // view has the wrong type.
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.activity_apply_tv_loading, "field 'tvLoading'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.activity_apply_ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.activity_apply_tv_describe, "field 'tvDescribe'", TextView.class);
    target.llBottomPlay = Utils.findRequiredViewAsType(source, R.id.activity_apply_ll_bottom_play, "field 'llBottomPlay'", LinearLayout.class);
    target.tvNoPaymentPrice = Utils.findRequiredViewAsType(source, R.id.activity_apply_tv_no_payment_price, "field 'tvNoPaymentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_apply_tv_payment, "method 'onPayment'");
    view2131296345 = view;
    // The debouncing listener ignores a tap that comes too soon after another, limiting repeated
    // onPayment calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayment(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target being null marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.tvTitle = null;
    target.tvLoading = null;
    target.llContent = null;
    target.tvDescribe = null;
    target.llBottomPlay = null;
    target.tvNoPaymentPrice = null;

    // The listener is removed before the reference is dropped so the button no longer calls back
    // into the activity.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;

    this.target = null;
  }
}
