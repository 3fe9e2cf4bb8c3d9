/*
 * Binds JzVideoPlayerActivity's player field: the constructor finds the JzvdStd with id jz_video
 * in the source view, and unbind clears it and throws if called twice.
 */
package io.dcloud.H5007F8C6.activity.video;

import android.view.View;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class JzVideoPlayerActivity_ViewBinding<T extends JzVideoPlayerActivity> implements Unbinder {
  public T target;

  public JzVideoPlayerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if jz_video is missing from source or is not a JzvdStd.
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jzvdStd = null;

    this.target = null;
  }
}
