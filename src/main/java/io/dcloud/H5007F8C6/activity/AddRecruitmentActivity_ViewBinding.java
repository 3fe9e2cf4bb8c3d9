/*
 * Binds the views of AddRecruitmentActivity's layout to that activity's fields through
 * ButterKnife's Utils and wires three click handlers; unbind undoes this. The constructor finds
 * each required view by id and casts it to the field's type. The money field, head image and
 * commit view also receive DebouncingOnClickListener handlers that call onSelMoney, onUploadImage
 * and onCommit. It also fills etInputs, whose order justInput's indices follow. The clickable
 * views are kept in fields so unbind can remove their listeners. A second unbind throws
 * IllegalStateException.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class AddRecruitmentActivity_ViewBinding<T extends AddRecruitmentActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable money, head-image and commit views so that unbind can
   * clear their listeners.
   */
  private View view2131230878;

  private View view2131230884;

  private View view2131230885;

  public AddRecruitmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_name, "field 'etName'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_sex, "field 'etSex'", EditText.class);
    target.etStation = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_station, "field 'etStation'", EditText.class);
    // Fetched uncast first because this view serves both as etMoney and as the onSelMoney click
    // source.
    view = Utils.findRequiredView(source, R.id.activity_add_recruitment_et_money, "field 'etMoney' and method 'onSelMoney'");
    target.etMoney = Utils.castView(view, R.id.activity_add_recruitment_et_money, "field 'etMoney'", EditText.class);
    view2131230878 = view;
    // Debounces repeated taps, so one click calls onSelMoney once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelMoney(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_address, "field 'etAddress'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_intro, "field 'etIntro'", EditText.class);
    target.etResume = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_resume, "field 'etResume'", EditText.class);
    // ivHead doubles as the button that opens the image popup through onUploadImage.
    view = Utils.findRequiredView(source, R.id.activity_add_recruitment_iv_head, "field 'ivHead' and method 'onUploadImage'");
    target.ivHead = Utils.castView(view, R.id.activity_add_recruitment_iv_head, "field 'ivHead'", ImageView.class);
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImage(p0);
      }
    });
    // The commit view gets only a click handler that calls onCommit; no field is assigned.
    view = Utils.findRequiredView(source, R.id.activity_add_recruitment_tv_commit, "method 'onCommit'");
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // Eight entries, in the order name, sex, station, money, tel, address, intro, resume. These
    // positions 0 to 7 are the indices justInput checks against ignoreIndex, so reordering them
    // changes which field a skip index refers to.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_name, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_sex, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_station, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_money, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_tel, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_address, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_intro, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment_et_resume, "field 'etInputs'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etSex = null;
    target.etStation = null;
    target.etMoney = null;
    target.etTel = null;
    target.etAddress = null;
    target.etIntro = null;
    target.etResume = null;
    target.ivHead = null;
    target.etInputs = null;

    // Removing the listeners stops the views from holding the target through their click handlers.
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;

    this.target = null;
  }
}
