/*
 * Binds the views of AddRecruitmentActivity2's layout to the target's fields through ButterKnife's
 * Utils and wires three click handlers; unbind undoes this. The constructor looks up each required
 * view by id and casts it to the field's type. The money field, head image and commit view also
 * get DebouncingOnClickListener handlers that call onSelMoney, onUploadImage and onCommit. These
 * three views are kept in fields so unbind can clear their listeners. unbind works once; a second
 * call throws IllegalStateException.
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

public class AddRecruitmentActivity2_ViewBinding<T extends AddRecruitmentActivity2> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable money, head-image and commit views so that unbind can
   * remove their listeners.
   */
  private View view2131230869;

  private View view2131230873;

  private View view2131230874;

  public AddRecruitmentActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_name, "field 'etName'", EditText.class);
    target.etStation = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_station, "field 'etStation'", EditText.class);
    // Looked up uncast first because the same view needs both a listener and a typed field.
    view = Utils.findRequiredView(source, R.id.activity_add_recruitment2_et_money, "field 'etMoney' and method 'onSelMoney'");
    target.etMoney = Utils.castView(view, R.id.activity_add_recruitment2_et_money, "field 'etMoney'", EditText.class);
    view2131230869 = view;
    // Debounces repeated taps, so one click calls onSelMoney once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelMoney(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_address, "field 'etAddress'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_intro, "field 'etIntro'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_add_recruitment2_iv_head, "field 'ivHead' and method 'onUploadImage'");
    target.ivHead = Utils.castView(view, R.id.activity_add_recruitment2_iv_head, "field 'ivHead'", ImageView.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadImage(p0);
      }
    });
    // The commit view is not stored on the target; it is only given a click handler.
    view = Utils.findRequiredView(source, R.id.activity_add_recruitment2_tv_commit, "method 'onCommit'");
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // Six entries, in the order name, station, money, tel, address, intro. A loop that validates
    // by index depends on this order.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_name, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_station, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_money, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_tel, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_address, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_recruitment2_et_intro, "field 'etInputs'", EditText.class));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etStation = null;
    target.etMoney = null;
    target.etTel = null;
    target.etAddress = null;
    target.etIntro = null;
    target.ivHead = null;
    target.etInputs = null;

    // Clearing the listeners drops the click handlers' references to the target along with the
    // views.
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;

    this.target = null;
  }
}
