/*
 * Binds the target's webView field to the source view's webView child on construction and clears
 * it again on unbind.
 */
package io.dcloud.H5007F8C6.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;

import io.dcloud.H5007F8C6.R;

public class X5VideoActivity_ViewBinding<T extends X5VideoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public X5VideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife throws here if R.id.webView is absent or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
