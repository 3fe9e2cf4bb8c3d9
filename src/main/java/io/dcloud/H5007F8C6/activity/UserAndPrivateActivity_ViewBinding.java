/*
 * Assigns the toolbar, title and content views of a UserAndPrivateActivity from its inflated
 * layout. unbind nulls them again and throws if it is called twice.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class UserAndPrivateActivity_ViewBinding<T extends UserAndPrivateActivity> implements Unbinder {
  protected T target;

  public UserAndPrivateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The id must exist in activity_user_and_private and be a TextView, or binding fails in
    // onCreate.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_user_and_private_tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.tvContent = null;

    this.target = null;
  }
}
