/*
 * Binds an ExpoThinkTankFragment's GridView field from its view and releases it on unbind; unbind
 * may be called only once.
 */
package io.dcloud.H5007F8C6.fragment.industrialExpo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class ExpoThinkTankFragment_ViewBinding<T extends ExpoThinkTankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpoThinkTankFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The id or class not matching throws an exception that names gridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.fragment_tank_think_expo_gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;

    // This is what makes a second unbind throw.
    this.target = null;
  }
}
