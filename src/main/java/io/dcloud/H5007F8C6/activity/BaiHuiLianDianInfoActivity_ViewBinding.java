/*
 * Connects BaiHuiLianDianInfoActivity's view fields to the views under a given root view and wires
 * the submit button to onCommit. The constructor does all lookups at once. unbind reverses them by
 * nulling each field, detaching the click listener and dropping the target, and it can run only
 * once.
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

/**
 * Generic over the activity type, so a subclass of the activity can be bound by the same code.
 */
public class BaiHuiLianDianInfoActivity_ViewBinding<T extends BaiHuiLianDianInfoActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * Kept apart from the target's field so unbind can still remove the listener after that field
     * is nulled.
     */
    private View tvCommitView;

    public BaiHuiLianDianInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source with a view of the stated class;
        // otherwise it fails, naming the field from the description string.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.etMonth = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_et_month, "field 'etMonth'", EditText.class);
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
        // One lookup serves both the tvCommit field and the click binding, so the description
        // names both; castView then checks the view's type.
        View view = Utils.findRequiredView(source, R.id.activity_add_monitoring_tv_commit, "field 'tvCommit' and method 'onCommit'");
        target.tvCommit = Utils.castView(view, R.id.activity_add_monitoring_tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        // The debouncing listener ignores clicks that follow the first within the same frame, so a
        // fast double tap calls onCommit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, matching the onCommit(View) signature.
                target.onCommit(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_add_monitoring_scroll, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the activity's references to the views.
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
        target.tvCommit = null;
        target.scrollView = null;

        // The anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        // Marks this binding as cleared for the guard above.
        this.target = null;
    }
}
