/*
 * Connects the ad layout to ADActivity. The constructor finds the image and the skip text view by
 * id, writes them to the activity's fields and makes a tap on the skip view call onSkip. unbind
 * clears the fields and the listener and may run only once.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class ADActivity_ViewBinding<T extends ADActivity> implements Unbinder {
  protected T target;

  private View viewSkip;

  @UiThread
  public ADActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is absent from the layout or the view has another
    // type.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.activity_ad_iv, "field 'ivAd'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.activity_ad_tv_skip, "field 'tvSkip' and method 'onSkip'");
    target.tvSkip = Utils.castView(view, R.id.activity_ad_tv_skip, "field 'tvSkip'", TextView.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAd = null;
    target.tvSkip = null;

    viewSkip.setOnClickListener(null);
    viewSkip = null;

    this.target = null;
  }
}
