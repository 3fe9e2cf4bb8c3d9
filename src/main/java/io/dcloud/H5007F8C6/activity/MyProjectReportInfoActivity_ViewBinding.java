/*
 * Connects MyProjectReportInfoActivity to its views. The constructor looks up each bound id inside
 * a source view and stores the result in the matching public field, and unbind clears those fields
 * again. It must be constructed once the layout holding these ids exists, and unbind may be called
 * only once.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class MyProjectReportInfoActivity_ViewBinding<T extends MyProjectReportInfoActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  public T target;

  public MyProjectReportInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_createDate, "field 'tvCreateDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_state, "field 'tvState'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_amount, "field 'tvAmount'", TextView.class);
    target.tvInfoAddress = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_info_address, "field 'tvInfoAddress'", TextView.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_area, "field 'tvArea'", TextView.class);
    target.tvEntName = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_ent_name, "field 'tvEntName'", TextView.class);
    target.tvEntCode = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_ent_code, "field 'tvEntCode'", TextView.class);
    target.tvEntLinkName = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_ent_link_name, "field 'tvEntLinkName'", TextView.class);
    target.tvEntLinkPhone = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_ent_link_phone, "field 'tvEntLinkPhone'", TextView.class);
    target.tvEntLinkAddress = Utils.findRequiredViewAsType(source, R.id.activity_my_project_erport_info_tv_ent_link_address, "field 'tvEntLinkAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the view hierarchy, so any use of
    // these fields after unbind sees null.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvCreateDate = null;
    target.tvState = null;
    target.tvDesc = null;
    target.tvAmount = null;
    target.tvInfoAddress = null;
    target.tvProjectType = null;
    target.tvArea = null;
    target.tvEntName = null;
    target.tvEntCode = null;
    target.tvEntLinkName = null;
    target.tvEntLinkPhone = null;
    target.tvEntLinkAddress = null;

    // target is cleared last, after all fields, and marks the bindings as released for the check
    // above.
    this.target = null;
  }
}
