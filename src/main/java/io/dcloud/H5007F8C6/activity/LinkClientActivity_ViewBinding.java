/*
 * Binds the toolbar and title of LinkClientActivity and attaches a long-press listener to the QR
 * code image that forwards to the activity's onLongPress. The image view is kept in this object,
 * not on the activity, so unbind can remove the listener again before it drops its references. A
 * second unbind throws.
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

public class LinkClientActivity_ViewBinding<T extends LinkClientActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener, since no field on the activity holds this view.
   */
  private View ivQrcodeView;

  @UiThread
  public LinkClientActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // the QR code image: a long press offers to save it (onLongPress)
    view = Utils.findRequiredView(source, R.id.activity_link_client_iv_qrcode, "method 'onLongPress'");
    ivQrcodeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // onLongPress's return value decides whether the long click counts as handled.
        return target.onLongPress(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    ivQrcodeView.setOnLongClickListener(null);
    ivQrcodeView = null;

    this.target = null;
  }
}
