/*
 * Binds CustomEnterpriseInfoActivity's widgets from the inflated layout and wires its three click
 * handlers. The constructor finds each view by id and assigns it to the activity's fields. It
 * attaches DebouncingOnClickListener instances that forward clicks to onCall, commitDesc and
 * getCustom. The three view fields keep those clickable views so that unbind can detach the
 * listeners; unbind nulls every bound field and listener and may run only once.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.view.NoScrollListview;

public class CustomEnterpriseInfoActivity_ViewBinding<T extends CustomEnterpriseInfoActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null in unbind so that a second unbind is detected.
   */
  protected T target;

  private View view2131231005;

  private View view2131231006;

  private View view2131231007;

  /**
   * Each required lookup fails when its id is absent from source, and the quoted description names
   * the field or method in the error message.
   */
  public CustomEnterpriseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.activity_custom_enterprise_info_banner, "field 'mBanner'", Banner.class);
    target.noScrollListview = Utils.findRequiredViewAsType(source, R.id.activity_custom_enterprise_info_no_scroll_lv, "field 'noScrollListview'", NoScrollListview.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_custom_enterprise_info_et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_custom_enterprise_info_et_phone, "field 'etPhone'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.activity_custom_enterprise_info_et_desc, "field 'etDesc'", EditText.class);
    // tvCall is both a bound field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.activity_custom_enterprise_info_tv_call, "field 'tvCall' and method 'onCall'");
    target.tvCall = Utils.castView(view, R.id.activity_custom_enterprise_info_tv_call, "field 'tvCall'", TextView.class);
    view2131231005 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall(p0);
      }
    });
    // The submit and get-custom views have no activity fields; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.activity_custom_enterprise_info_tv_commit, "method 'commitDesc'");
    view2131231006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitDesc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_custom_enterprise_info_tv_get_custom, "method 'getCustom'");
    view2131231007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCustom(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.mBanner = null;
    target.noScrollListview = null;
    target.etName = null;
    target.etPhone = null;
    target.etDesc = null;
    target.tvCall = null;

    // Listeners are removed before the references are dropped, so the views no longer lead back to
    // the activity.
    view2131231005.setOnClickListener(null);
    view2131231005 = null;
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231007.setOnClickListener(null);
    view2131231007 = null;
  }
}
