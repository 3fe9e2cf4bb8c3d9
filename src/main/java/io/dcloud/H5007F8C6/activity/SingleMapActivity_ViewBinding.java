/*
 * Assigns SingleMapActivity's map view, toolbar and title from a root view, and clears them on
 * unbind.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

import io.dcloud.H5007F8C6.R;

public class SingleMapActivity_ViewBinding<T extends SingleMapActivity> implements Unbinder {
  protected T target;

  /**
   * The map is found by the mapView id but stored in mMapView; a missing or wrongly typed view
   * throws IllegalStateException naming the field.
   */
  @UiThread
  public SingleMapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  /**
   * Overrides must call super; a second call throws since target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.toolbar = null;
    target.tvTitle = null;

    this.target = null;
  }
}
