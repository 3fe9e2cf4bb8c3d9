/*
 * One form for two kinds of need. The intent's type picks a row of KEYS and HINTS, initView adds
 * one EditText per hint to llFields, and onCommit reads the children back by index and sends the
 * map to that type's presenter. Both presenters are attached at start, but each submit calls only
 * one. Both success callbacks end in a centered toast of the returned message and finish, and
 * errors show a centered toast. Results are posted with runOnUiThread, so they may arrive on any
 * thread.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.addBusinessNeeds.AddBusinessNeedsPresenter;
import io.dcloud.H5007F8C6.mvp.addBusinessNeeds.AddBusinessNeedsView;
import io.dcloud.H5007F8C6.mvp.addFinancingNeeds.AddFinancingNeedsPresenter;
import io.dcloud.H5007F8C6.mvp.addFinancingNeeds.AddFinancingNeedsView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.HashMap;

/**
 * description：发布需求. type 0 (default) is a business need of 供需信息 (SupplyDemandActivity), type 1
 * a financing need of 金融超市 (FinancialSupermarketActivity). The fields are the ones the section's
 * list shows (issuer, title, intro; projectName, investableAmountStr, cooperation,
 * investmentHorizonStr), then the contact and phone; all are required.
 */
public class AddNeedsActivity extends BaseActivity implements AddBusinessNeedsView, AddFinancingNeedsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_add_needs_ll_fields)
    LinearLayout llFields;  //输入项

    /**
     * The row index is the type, and KEYS[t][i] is the server key of the field built from
     * HINTS[t][i], so the two rows must keep the same length and order.
     */
    private static final String[][] KEYS = {
            {"issuer", "title", "intro", "contactor", "contactMobile"},
            {"projectName", "investableAmountStr", "cooperation", "investmentHorizonStr", "contactor", "contactMobile"}};
    private static final String[][] HINTS = {
            {"请输入发布方", "请输入需求标题", "请输入需求内容", "请输入联系人", "请输入联系电话"},
            {"请输入项目名称", "请输入融资金额", "请输入合作方式", "请输入融资期限", "请输入联系人", "请输入联系电话"}};

    int type;
    AddBusinessNeedsPresenter addBusinessNeedsPresenter;
    AddFinancingNeedsPresenter addFinancingNeedsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_needs;
    }

    @Override
    public void initView() {
        // Read in initView because it decides which fields are built; onCommit and the choice of
        // presenter use the same value.
        type = getIntent().getIntExtra("type", 0);
        setToolbar(toolbar, tvTitle, type == 0 ? "发布需求" : "融资需求");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Fields are added in hint order, so child i of llFields is the field for KEYS[type][i].
        for (String hint : HINTS[type]) {
            EditText et = new EditText(this);
            et.setHint(hint);
            // The size is in sp, the default unit of setTextSize(float).
            et.setTextSize(15);
            llFields.addView(et);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        addBusinessNeedsPresenter = new AddBusinessNeedsPresenter();
        addBusinessNeedsPresenter.attachView(this);
        addFinancingNeedsPresenter = new AddFinancingNeedsPresenter();
        addFinancingNeedsPresenter.attachView(this);
    }

    /**
     * Login first, then every field; the first empty one stops the submit.
     */
    public void onCommit(View view) {
        // No JWT token means not logged in, and this check runs before any field is read.
        if (TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken())) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("提示");
            alertDialog.setMessage("您尚未登录，是否去登录");
            alertDialog.setButton(-2, "取消", (dialog, which) -> {
            });
            alertDialog.setButton(-1, "去登录", (dialog, which) -> {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // Login opens for a result with request code 302; nothing is submitted and the
                // fields stay filled.
                startActivityForResult(loginIntent, 302);
            });
            alertDialog.show();
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < KEYS[type].length; i++) {
            // Assumes llFields holds only the added EditTexts, in order; any other child at these
            // indices would make the cast fail.
            String text = ((EditText) llFields.getChildAt(i)).getText().toString();
            if (TextUtils.isEmpty(text)) {
                // One message covers every field, so it does not say which one is empty.
                centerToast("有必填项未填写");
                return;
            }
            // Example: type 1 with all six fields filled gives the keys projectName,
            // investableAmountStr, cooperation, investmentHorizonStr, contactor and contactMobile.
            map.put(KEYS[type][i], text);
        }
        // Type 0 goes to the business presenter; type 1 goes to the financing presenter.
        if (type == 0) {
            addBusinessNeedsPresenter.addBusinessNeeds(map);
        } else {
            addFinancingNeedsPresenter.addFinancingNeeds(map);
        }
    }

    @Override
    public void addBusinessNeedsSuccess(String msg) {
        runOnUiThread(() -> {
            centerToast(msg);
            finish();
        });
    }

    @Override
    public void addFinancingNeedsSuccess(String msg) {
        // Both kinds of need share one success path: toast the returned msg and close the screen.
        addBusinessNeedsSuccess(msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> centerToast(errorMsg));
    }
}
