/*
 * Binds the single ImageView field of a DeOnlineFragment from its layout and releases it on
 * unbind, which throws if called twice.
 */
package io.dcloud.H5007F8C6.fragment.declaration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class DeOnlineFragment_ViewBinding<T extends DeOnlineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DeOnlineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming ivReCode, if the layout lacks this id or it is not an ImageView.
    target.ivReCode = Utils.findRequiredViewAsType(source, R.id.iv_reCode, "field 'ivReCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivReCode = null;

    this.target = null;
  }
}
