/*
 * Fills the one ImageView field of a ChainDoLinkFragment from its layout and nulls it on unbind,
 * throwing if unbind is repeated.
 */
package io.dcloud.H5007F8C6.fragment.industryChainInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class ChainDoLinkFragment_ViewBinding<T extends ChainDoLinkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChainDoLinkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming ivImage, if this id is missing from source or the view is not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.fragment_chain_dolink_iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImage = null;

    this.target = null;
  }
}
