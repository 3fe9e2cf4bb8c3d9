/*
 * Binds an ApplySelTheGoodsActivity: the constructor stores the toolbar, the title, a text view
 * and three type labels found in the root view into the activity's fields. unbind nulls each of
 * them and then the target. Only views are bound, with no listeners, and unbinding twice throws.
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

public class ApplySelTheGoodsActivity_ViewBinding<T extends ApplySelTheGoodsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApplySelTheGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description string names the field in the exception message if the view is absent or has
    // the wrong type.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.activity_apply_sel_the_goods_tv_text, "field 'tvText'", TextView.class);
    // Each of the three type labels needs its own id in the layout; one missing id fails the whole
    // binding.
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.activity_apply_sel_the_goods_tv_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.activity_apply_sel_the_goods_tv_type2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.activity_apply_sel_the_goods_tv_type3, "field 'tvType3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvText = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;

    this.target = null;
  }
}
