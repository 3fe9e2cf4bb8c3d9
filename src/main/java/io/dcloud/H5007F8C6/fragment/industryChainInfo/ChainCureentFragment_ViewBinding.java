/*
 * Finds ChainCureentFragment's progress bar, two state layouts and WebView by id in the inflated
 * view and assigns them to its fields, then clears those fields on unbind. Every lookup is
 * required, so a missing id or a wrong view type fails as soon as the binding is built.
 */
package io.dcloud.H5007F8C6.fragment.industryChainInfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class ChainCureentFragment_ViewBinding<T extends ChainCureentFragment> implements Unbinder {
  protected T target;

  public ChainCureentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.information_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llState1 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_information_ll_state1, "field 'llState1'", LinearLayout.class);
    target.llState2 = Utils.findRequiredViewAsType(source, R.id.fragment_chain_information_ll_state2, "field 'llState2'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.fragment_chain_current_webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first unbind sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.llState1 = null;
    target.llState2 = null;
    target.mWebView = null;

    this.target = null;
  }
}
