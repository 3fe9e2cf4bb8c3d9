/*
 * Copies five views from the layout into IndustrialMapActivity's fields, including the Baidu
 * MapView whose lifecycle the activity forwards. The activity's initView and lifecycle methods
 * read these fields, so they must be bound before those methods run and are null after unbind. A
 * second unbind throws.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class IndustrialMapActivity_ViewBinding<T extends IndustrialMapActivity> implements Unbinder {
  protected T target;

  public IndustrialMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The layout id is mapView, but the field it fills is mMapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.mMapView = null;
    target.recyclerView = null;

    // Dropping the target here is what makes a repeated unbind fail.
    this.target = null;
  }
}
