/*
 * Copies the toolbar, the title text and three grid views from the layout into
 * IndustryChainActivity's fields. All three grids must exist in the layout with type
 * NoScrollGridView, or the constructor throws. unbind nulls every field it set and then drops its
 * own target, so it works only once.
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
import io.dcloud.H5007F8C6.view.NoScrollGridView;

public class IndustryChainActivity_ViewBinding<T extends IndustryChainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IndustryChainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The three grids are looked up separately by their numbered ids, and each fills the field of
    // the same name.
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", NoScrollGridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", NoScrollGridView.class);
    target.gridView3 = Utils.findRequiredViewAsType(source, R.id.gridView3, "field 'gridView3'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.gridView1 = null;
    target.gridView2 = null;
    target.gridView3 = null;

    // Dropping the target is what makes the guard above fire on a later call.
    this.target = null;
  }
}
