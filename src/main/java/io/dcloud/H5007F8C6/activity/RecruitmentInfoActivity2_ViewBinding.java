/*
 * Connects RecruitmentInfoActivity2 to its layout as a ButterKnife Unbinder. The constructor looks
 * up each required view by id, stores it in the matching field of the target and gives the phone
 * number view a debounced click listener that calls target.onCall. unbind reverses this by nulling
 * every field, removing that listener and dropping the target, and it may run only once per
 * binding.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class RecruitmentInfoActivity2_ViewBinding<T extends RecruitmentInfoActivity2> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View view2131231221;

  public RecruitmentInfoActivity2_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_station, "field 'tvStation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_name, "field 'tvName'", TextView.class);
    target.tvStation2 = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_station2, "field 'tvStation2'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_money, "field 'tvMoney'", TextView.class);
    // Looked up once as a plain View so the same instance is cast into tvTel and also receives the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.activity_recruitment_info2_tv_tel, "field 'tvTel' and method 'onCall'");
    target.tvTel = Utils.castView(view, R.id.activity_recruitment_info2_tv_tel, "field 'tvTel'", TextView.class);
    view2131231221 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap opens a single call
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCall(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_address, "field 'tvAddress'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_tv_intro, "field 'tvIntro'", TextView.class);
    target.ivResume = Utils.findRequiredViewAsType(source, R.id.activity_recruitment_info2_iv_resume, "field 'ivResume'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbar = null;
    target.tvTitle = null;
    target.tvStation = null;
    target.tvName = null;
    target.tvStation2 = null;
    target.tvMoney = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvIntro = null;
    target.ivResume = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view2131231221.setOnClickListener(null);
    view2131231221 = null;

    this.target = null;
  }
}
