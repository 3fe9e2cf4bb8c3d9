/*
 * Binds a form screen's views into a target activity: the constructor looks up each view by
 * resource id under a given root view, assigns it to the matching field on the target, attaches
 * debounced click handlers for date selection and commit, and gathers the form's EditTexts into
 * one array. unbind() undoes all of this by nulling the target's fields, detaching both click
 * listeners and dropping the target. The only state shared between the two is the target reference
 * and the two clicked views kept for later detaching. Call order is fixed: construct once, then
 * unbind at most once.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

/**
 * The type parameter lets the same binding fill the fields of AddMonitoringActivity or any
 * subclass of it, and each field it writes must be accessible on T.
 */
public class AddMonitoringActivity_ViewBinding<T extends AddMonitoringActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(), where it is set to null; unbind() uses that null as
   * the sign that the bindings are already cleared.
   */
  protected T target;

  /**
   * Keeps the et_00 view that got the onSelectDate listener, because unbind() needs it to remove
   * that listener.
   */
  private View view2131230799;

  /**
   * Keeps the commit view, which has no field on the target, so this is the only reference
   * unbind() has for removing its listener.
   */
  private View view2131230866;

  /**
   * Every lookup here is required: if any id is missing from source or has the wrong view type,
   * construction fails with an exception whose message carries the quoted description, such as
   * "field 'et_03'".
   */
  public AddMonitoringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two clickable views so each can be both assigned and given a listener from
    // one lookup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // et_00 is fetched once as a plain View and then cast, so the field and the click listener
    // refer to the same instance; the description names both the field and the handler for error
    // messages.
    view = Utils.findRequiredView(source, R.id.activity_add_monitoring_et_00, "field 'et_00' and method 'onSelectDate'");
    target.et_00 = Utils.castView(view, R.id.activity_add_monitoring_et_00, "field 'et_00'", EditText.class);
    view2131230799 = view;
    // The debouncing listener ignores further clicks that arrive right after an accepted one, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view itself, which is et_00.
        target.onSelectDate(p0);
      }
    });
    // The remaining EditTexts are bound without listeners; only et_00 and the commit view react to
    // clicks here.
    target.et_01 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_01, "field 'et_01'", EditText.class);
    target.et_02 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_02, "field 'et_02'", EditText.class);
    target.et_03 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_03, "field 'et_03'", EditText.class);
    target.et_04 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_04, "field 'et_04'", EditText.class);
    target.et_05 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_05, "field 'et_05'", EditText.class);
    target.et_06 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_06, "field 'et_06'", EditText.class);
    target.et_07 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_07, "field 'et_07'", EditText.class);
    target.et_08 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_08, "field 'et_08'", EditText.class);
    target.et_09 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_09, "field 'et_09'", EditText.class);
    target.et_10 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_10, "field 'et_10'", EditText.class);
    target.et_11 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_11, "field 'et_11'", EditText.class);
    target.et_12 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_12, "field 'et_12'", EditText.class);
    target.et_13 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_13, "field 'et_13'", EditText.class);
    target.et_14 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_14, "field 'et_14'", EditText.class);
    target.et_15 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_15, "field 'et_15'", EditText.class);
    target.et_16 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_16, "field 'et_16'", EditText.class);
    target.et_17 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_17, "field 'et_17'", EditText.class);
    target.et_18 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_18, "field 'et_18'", EditText.class);
    target.et_19 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19, "field 'et_19'", EditText.class);
    target.et_19_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_1, "field 'et_19_1'", EditText.class);
    target.et_19_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_2, "field 'et_19_2'", EditText.class);
    target.et_20 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_20, "field 'et_20'", EditText.class);
    target.et_21 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21, "field 'et_21'", EditText.class);
    target.et_21_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_1, "field 'et_21_1'", EditText.class);
    target.et_21_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_2, "field 'et_21_2'", EditText.class);
    target.et_22 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_22, "field 'et_22'", EditText.class);
    target.et_23 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_23, "field 'et_23'", EditText.class);
    // These TextViews are bound as fields only and get no handlers.
    target.tv_18 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_18, "field 'tv_18'", TextView.class);
    target.tv_19 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_19, "field 'tv_19'", TextView.class);
    target.tv_19_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_19_1, "field 'tv_19_1'", TextView.class);
    target.tv_19_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_19_2, "field 'tv_19_2'", TextView.class);
    target.tv_20 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_20, "field 'tv_20'", TextView.class);
    target.tv_21 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_21, "field 'tv_21'", TextView.class);
    target.tv_21_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_21_1, "field 'tv_21_1'", TextView.class);
    target.tv_21_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_tv_21_2, "field 'tv_21_2'", TextView.class);
    // Radio groups and check boxes are bound as fields only; reading their checked state is left
    // to the target.
    target.rg_24 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_rg_24, "field 'rg_24'", RadioGroup.class);
    target.cb_25_1 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_cb_25_1, "field 'cb_25_1'", CheckBox.class);
    target.cb_25_2 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_cb_25_2, "field 'cb_25_2'", CheckBox.class);
    target.cb_25_3 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_cb_25_3, "field 'cb_25_3'", CheckBox.class);
    target.cb_25_4 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_cb_25_4, "field 'cb_25_4'", CheckBox.class);
    target.rg_26 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_rg_26, "field 'rg_26'", RadioGroup.class);
    target.rg_27 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_rg_27, "field 'rg_27'", RadioGroup.class);
    target.rg_28 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_rg_28, "field 'rg_28'", RadioGroup.class);
    target.rg_29 = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_rg_29, "field 'rg_29'", RadioGroup.class);
    // The field is named scrollView but is bound from the id activity_add_monitoring_scroll.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_scroll, "field 'scrollView'", ScrollView.class);
    // Only a handler is bound for this id, so the target gets no field for the commit view.
    view = Utils.findRequiredView(source, R.id.activity_add_monitoring_tv_commit, "method 'onCommit'");
    view2131230866 = view;
    // Same debouncing as for et_00, so a quick double tap on commit runs onCommit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit(p0);
      }
    });
    // Looks up the same 28 EditTexts again, so each array element is the same instance as its
    // single field. Order follows the list, not the numeric suffix: indices 0 to 19 hold et_00 to
    // et_19, index 20 is et_19_1, 21 is et_19_2, 22 is et_20, and index 27 is et_23.
    target.etInputs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_00, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_01, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_02, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_03, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_04, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_05, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_06, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_07, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_08, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_09, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_10, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_11, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_12, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_13, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_14, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_15, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_16, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_17, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_18, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_1, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_19_2, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_20, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_1, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_21_2, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_22, "field 'etInputs'", EditText.class), 
        Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_23, "field 'etInputs'", EditText.class));
  }

  /**
   * Must follow the constructor and may run only once; a second call throws.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can be cleared through it before this.target itself is
    // nulled at the end.
    T target = this.target;
    // A null target means unbind() has already run, so repeat calls fail instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the target's references to the views once it no longer
    // uses them.
    target.toolbar = null;
    target.tvTitle = null;
    target.et_00 = null;
    target.et_01 = null;
    target.et_02 = null;
    target.et_03 = null;
    target.et_04 = null;
    target.et_05 = null;
    target.et_06 = null;
    target.et_07 = null;
    target.et_08 = null;
    target.et_09 = null;
    target.et_10 = null;
    target.et_11 = null;
    target.et_12 = null;
    target.et_13 = null;
    target.et_14 = null;
    target.et_15 = null;
    target.et_16 = null;
    target.et_17 = null;
    target.et_18 = null;
    target.et_19 = null;
    target.et_19_1 = null;
    target.et_19_2 = null;
    target.et_20 = null;
    target.et_21 = null;
    target.et_21_1 = null;
    target.et_21_2 = null;
    target.et_22 = null;
    target.et_23 = null;
    target.tv_18 = null;
    target.tv_19 = null;
    target.tv_19_1 = null;
    target.tv_19_2 = null;
    target.tv_20 = null;
    target.tv_21 = null;
    target.tv_21_1 = null;
    target.tv_21_2 = null;
    target.rg_24 = null;
    target.cb_25_1 = null;
    target.cb_25_2 = null;
    target.cb_25_3 = null;
    target.cb_25_4 = null;
    target.rg_26 = null;
    target.rg_27 = null;
    target.rg_28 = null;
    target.rg_29 = null;
    target.scrollView = null;
    // Only the array reference is cleared; the EditTexts in it lose their target references
    // through the single fields above.
    target.etInputs = null;

    // The anonymous listeners capture target, so removing them from the views ends the views' hold
    // on the target.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230866.setOnClickListener(null);
    view2131230866 = null;

    // Cleared last so the check at the top of unbind() throws on any later call.
    this.target = null;
  }
}
