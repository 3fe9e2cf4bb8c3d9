/*
 * Connects AddBaiHuLianDianActivity's view fields to the views in its layout and routes clicks on
 * the month field and the commit button to onSelectDate and onCommit. The constructor must run
 * after the layout exists, because each lookup requires its view and fails, naming the field, when
 * the id is absent. unbind reverses the work: it nulls the fields, removes both click listeners
 * and drops the target, so a second unbind throws.
 */
package io.dcloud.H5007F8C6.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.H5007F8C6.R;

public class AddBaiHuLianDianActivity_ViewBinding<T extends AddBaiHuLianDianActivity> implements Unbinder {
    protected T target;
    /**
     * Keeps the two clicked views so unbind can remove their listeners; the commit button has no
     * field on the activity and is reachable only through this reference.
     */
    private View view2131230827;
    private View view2131230866;

    public AddBaiHuLianDianActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The month view is looked up once, then both stored as etMonth and given the click
        // listener, so tapping the field opens the picker instead of relying on typing.
        View view = Utils.findRequiredView(source, R.id.activity_add_monitoring_et_month, "field 'etMonth' and method 'onSelectDate'");
        target.etMonth = Utils.castView(view, R.id.activity_add_monitoring_et_month, "field 'etMonth'", EditText.class);
        this.view2131230827 = view;
        // Debouncing drops rapid repeat clicks, so a double tap does not open two pickers or
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDate(p0);
            }
        });
        target.etEntName = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_entName, "field 'etEntName'", EditText.class);
        target.etEntContact = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_entContact, "field 'etEntContact'", EditText.class);
        target.etEntPhone = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_entPhone, "field 'etEntPhone'", EditText.class);
        target.etEntIntro = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_entIntro, "field 'etEntIntro'", EditText.class);
        target.etItem1_01 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_01, "field 'etItem1_01'", EditText.class);
        target.etItem1_02 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_02, "field 'etItem1_02'", EditText.class);
        target.etItem1_03 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_03, "field 'etItem1_03'", EditText.class);
        target.etItem1_04 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_04, "field 'etItem1_04'", EditText.class);
        target.etItem1_05 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_05, "field 'etItem1_05'", EditText.class);
        target.etItem1_06 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_06, "field 'etItem1_06'", EditText.class);
        target.etItem1_07 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_07, "field 'etItem1_07'", EditText.class);
        target.etItem1_08 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_08, "field 'etItem1_08'", EditText.class);
        target.etItem1_09 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_09, "field 'etItem1_09'", EditText.class);
        target.etItem1_10 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_10, "field 'etItem1_10'", EditText.class);
        target.etItem1_11 = Utils.findRequiredViewAsType(source, R.id.view_bai_hu_lian_dian_item1_et_11, "field 'etItem1_11'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_scroll, "field 'scrollView'", ScrollView.class);
        View view2 = Utils.findRequiredView(source, R.id.activity_add_monitoring_tv_commit, "method 'onCommit'");
        this.view2131230866 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommit(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end, which makes a second unbind fail here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.toolbar = null;
        target.tvTitle = null;
        target.etMonth = null;
        target.etEntName = null;
        target.etEntContact = null;
        target.etEntPhone = null;
        target.etEntIntro = null;
        target.etItem1_01 = null;
        target.etItem1_02 = null;
        target.etItem1_03 = null;
        target.etItem1_04 = null;
        target.etItem1_05 = null;
        target.etItem1_06 = null;
        target.etItem1_07 = null;
        target.etItem1_08 = null;
        target.etItem1_09 = null;
        target.etItem1_10 = null;
        target.etItem1_11 = null;
        target.scrollView = null;
        this.view2131230827.setOnClickListener(null);
        this.view2131230827 = null;
        this.view2131230866.setOnClickListener(null);
        this.view2131230866 = null;
        this.target = null;
    }
}
