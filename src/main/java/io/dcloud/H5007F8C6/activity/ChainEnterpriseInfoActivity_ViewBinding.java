/*
 * Connects a ChainEnterpriseInfoActivity to its layout. The constructor looks up each view in the
 * source view by id, casts it to its field's type and stores it on the target, then wires the four
 * tab labels to onSelItem. unbind reverses all of this, clearing every field and click listener,
 * and can run only once per binding. The string passed with each lookup names the field or method
 * in the error raised when an id is missing.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.view.NoScrollGridView;

public class ChainEnterpriseInfoActivity_ViewBinding<T extends ChainEnterpriseInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The four tab label views are kept here so that unbind can remove the click listeners set on
   * them.
   */
  private View view2131230970;

  private View view2131230971;

  private View view2131230972;

  private View view2131230973;

  public ChainEnterpriseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup must find its id in source with the given type, or construction fails before the
    // target is fully bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVideoIntro = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_video_intro, "field 'tvVideoIntro'", TextView.class);
    target.tvArticleTitle = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_title, "field 'tvArticleTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_iv_cover, "field 'ivCover'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_webView, "field 'mWebView'", WebView.class);
    target.noScrollGridView2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_2_gv, "field 'noScrollGridView2'", NoScrollGridView.class);
    target.llNoContent2 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_2_ll, "field 'llNoContent2'", LinearLayout.class);
    target.noScrollGridView3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_3_gv, "field 'noScrollGridView3'", NoScrollGridView.class);
    target.llNoContent3 = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item_3_ll, "field 'llNoContent3'", LinearLayout.class);
    target.ivItem4Logo = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_iv_logo, "field 'ivItem4Logo'", ImageView.class);
    target.tvItem4Person = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_tv_person, "field 'tvItem4Person'", TextView.class);
    target.tvItem4Phone = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_tv_phone, "field 'tvItem4Phone'", TextView.class);
    target.tvItem4WorkPhone = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_tv_work_phone, "field 'tvItem4WorkPhone'", TextView.class);
    target.tvItem4Address = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_tv_address, "field 'tvItem4Address'", TextView.class);
    target.tvItem4Email = Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_item_4_tv_email, "field 'tvItem4Email'", TextView.class);
    // The same tab label views are looked up twice: here for click handling, and again below for
    // the tvItems array.
    View view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item1, "method 'onSelItem'");
    view2131230970 = view;
    // Each listener passes the tapped view through to onSelItem, which tells the tabs apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item2, "method 'onSelItem'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item3, "method 'onSelItem'");
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chain_enterprise_info_tv_item4, "method 'onSelItem'");
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelItem(p0);
      }
    });
    // The arrays are built in item1 to item4 order, matching the indices 0 to 3 that onSelItem
    // uses for both labels and panels.
    target.tvItems = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item1, "field 'tvItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item2, "field 'tvItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item3, "field 'tvItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_tv_item4, "field 'tvItems'", TextView.class));
    target.llItems = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item1, "field 'llItems'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item2, "field 'llItems'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item3, "field 'llItems'", LinearLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_chain_enterprise_info_ll_item4, "field 'llItems'", LinearLayout.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no references to the layout's views after
    // unbinding.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvVideoIntro = null;
    target.tvArticleTitle = null;
    target.ivCover = null;
    target.mWebView = null;
    target.noScrollGridView2 = null;
    target.llNoContent2 = null;
    target.noScrollGridView3 = null;
    target.llNoContent3 = null;
    target.ivItem4Logo = null;
    target.tvItem4Person = null;
    target.tvItem4Phone = null;
    target.tvItem4WorkPhone = null;
    target.tvItem4Address = null;
    target.tvItem4Email = null;
    target.tvItems = null;
    target.llItems = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the target.
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;

    // Cleared last, after every reference reached through target has been released.
    this.target = null;
  }
}
