/*
 * Shows one monitoring record read-only. The launching intent supplies an id, initData hands it to
 * a FindMonitorByIdPresenter, and the presenter's success callback copies 47 values from the
 * result map into the matching EditTexts on the UI thread. NewMonitoringInfoActivity_ViewBinding
 * fills the view fields before they are used. initView sets up the toolbar, the status bar and the
 * input lock, and etInputs holds every data field so one loop can lock them all. The loading and
 * error callbacks do nothing, so a failed lookup leaves every field empty.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.findMonitorById.FindMonitorByIdPresenter;
import io.dcloud.H5007F8C6.mvp.findMonitorById.FindMonitorByIdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view: FindMonitorByIdView needs the success callback plus showLoading,
 * hideLoading and showError, all implemented below.
 */
public class NewMonitoringInfoActivity extends BaseActivity implements FindMonitorByIdView {

    Toolbar toolbar;
    TextView tvTitle;
    /**
     * The binding class assigns each EditText field from an R.id and sets it back to null in its
     * unbind, so these fields may only be used between binding and unbinding.
     */
    EditText etMonth;
    EditText etChanZhi01;
    EditText etChanZhi02;
    EditText etChanZhi03;
    EditText etChanZhi04;
    EditText etChanZhi05;
    EditText etChanZhi06;
    EditText etXiaoShouChanZhi01;
    EditText etXiaoShouChanZhi02;
    EditText etXiaoShouChanZhi03;
    EditText etXiaoShouChanZhi04;
    EditText etXiaoShouChanZhi05;
    EditText etXiaoShouChanZhi06;
    EditText etChanXiaoLv01;
    EditText etChanXiaoLv02;
    EditText etChanXiaoLv03;
    EditText etChanXiaoLv04;
    EditText etChuKouJiaoHuoZhi01;
    EditText etChuKouJiaoHuoZhi02;
    EditText etChuKouJiaoHuoZhi03;
    EditText etChuKouJiaoHuoZhi04;
    EditText etChuKouJiaoHuoZhi05;
    EditText etChuKouJiaoHuoZhi06;
    EditText etSheBeiLiYongLv01;
    EditText etYingYeShouRu01;
    EditText etYingYeShouRu02;
    EditText etYingYeShouRu03;
    EditText etYingYeShouRu04;
    EditText etYingYeShouRu05;
    EditText etYingYeShouRu06;
    EditText etLiRunZongE01;
    EditText etLiRunZongE02;
    EditText etLiRunZongE03;
    EditText etLiRunZongE04;
    EditText etLiRunZongE05;
    EditText etLiRunZongE06;
    EditText etYingShouZhangKuan01;
    EditText etYingShouZhangKuan02;
    EditText etYingShouZhangKuan03;
    EditText etCunHuo01;
    EditText etCunHuo02;
    EditText etCunHuo03;
    EditText etChanChengPin01;
    EditText etChanChengPin02;
    EditText etChanChengPin03;
    EditText etShengChanJingYing01;
    EditText etShengChanJingYing02;

    /**
     * Record key read from the intent extras in initView and passed unchanged to the presenter.
     */
    private String id;

    /**
     * After initEditViewList has run, holds the 47 data fields in a fixed order, without the
     * toolbar or title view. The list is never cleared, so filling it a second time would append
     * duplicates.
     */
    List<EditText> etInputs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_monitoring_info;
    }

    @Override
    public void initView() {
        // getExtras returns null when the intent carries no extras, so the caller must supply
        // extras. If the "id" key is missing, getString yields a null id rather than throwing.
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "监测详情");
        // fitsSystemWindows(true) keeps the content below the status bar, and the dark font keeps
        // the status bar icons readable on the white color.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // This must run before the loop below, because etInputs stays empty until then and the
        // loop would do nothing.
        initEditViewList();
        for (int i = 0; i < etInputs.size(); i++) {
            etInputs.get(i).setClickable(false);
        }


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        FindMonitorByIdPresenter findMonitorByIdPresenter=new FindMonitorByIdPresenter();
        findMonitorByIdPresenter.attachView(this);
        findMonitorByIdPresenter.findMonitorById(id);
    }

    // Collects all detail fields and makes them read-only
    private void initEditViewList() {

        // The add order only fixes the list order, because the loop below treats every entry
        // alike. A new field only needs an add call here to be locked.
        etInputs.add(etMonth);
        etInputs.add(etChanZhi01);
        etInputs.add(etChanZhi02);
        etInputs.add(etChanZhi03);
        etInputs.add(etChanZhi04);
        etInputs.add(etChanZhi05);
        etInputs.add(etChanZhi06);
        etInputs.add(etXiaoShouChanZhi01);
        etInputs.add(etXiaoShouChanZhi02);
        etInputs.add(etXiaoShouChanZhi03);
        etInputs.add(etXiaoShouChanZhi04);
        etInputs.add(etXiaoShouChanZhi05);
        etInputs.add(etXiaoShouChanZhi06);
        etInputs.add(etChanXiaoLv01);
        etInputs.add(etChanXiaoLv02);
        etInputs.add(etChanXiaoLv03);
        etInputs.add(etChanXiaoLv04);
        etInputs.add(etChuKouJiaoHuoZhi01);
        etInputs.add(etChuKouJiaoHuoZhi02);
        etInputs.add(etChuKouJiaoHuoZhi03);
        etInputs.add(etChuKouJiaoHuoZhi04);
        etInputs.add(etChuKouJiaoHuoZhi05);
        etInputs.add(etChuKouJiaoHuoZhi06);
        etInputs.add(etSheBeiLiYongLv01);
        etInputs.add(etYingYeShouRu01);
        etInputs.add(etYingYeShouRu02);
        etInputs.add(etYingYeShouRu03);
        etInputs.add(etYingYeShouRu04);
        etInputs.add(etYingYeShouRu05);
        etInputs.add(etYingYeShouRu06);
        etInputs.add(etLiRunZongE01);
        etInputs.add(etLiRunZongE02);
        etInputs.add(etLiRunZongE03);
        etInputs.add(etLiRunZongE04);
        etInputs.add(etLiRunZongE05);
        etInputs.add(etLiRunZongE06);
        etInputs.add(etYingShouZhangKuan01);
        etInputs.add(etYingShouZhangKuan02);
        etInputs.add(etYingShouZhangKuan03);
        etInputs.add(etCunHuo01);
        etInputs.add(etCunHuo02);
        etInputs.add(etCunHuo03);
        etInputs.add(etChanChengPin01);
        etInputs.add(etChanChengPin02);
        etInputs.add(etChanChengPin03);
        etInputs.add(etShengChanJingYing01);
        etInputs.add(etShengChanJingYing02);

        // Three settings together make each field display-only: it is not clickable, it cannot
        // take focus, and TYPE_NULL stops a soft keyboard from editing it. setText from code still
        // works.
        for (int i = 0; i < etInputs.size(); i++) {
            EditText tempEt = etInputs.get(i);
            tempEt.setClickable(false);
            tempEt.setFocusable(false);
            tempEt.setInputType(InputType.TYPE_NULL);
        }

    }
    @Override
    public void findMonitorByIdSuccess(ExtendMap<String, Object> result) {
            // View updates must happen on the main thread. runOnUiThread runs the block at once
            // when already on that thread and posts it otherwise, so this callback may arrive from
            // any thread.
            runOnUiThread(() -> {
                etMonth.setText(result.getString("monthsStr"));
                // Slot numbers do not follow key order. In the output group, 01 and 02 take
                // outputAmount and outputAmountLast, 03 takes outputRate, 04 and 05 take the
                // totals, and 06 takes totalOutputRate. The sales and export groups use the same
                // layout.
                etChanZhi01.setText(result.getString("outputAmount"));
                etChanZhi02.setText(result.getString("outputAmountLast"));
                etChanZhi04.setText(result.getString("totalOutputAmount"));
                etChanZhi05.setText(result.getString("totalOutputAmountLast"));
                etChanZhi03.setText(result.getString("outputRate"));
                etChanZhi06.setText(result.getString("totalOutputRate"));
                etXiaoShouChanZhi01.setText(result.getString("saleAmount"));
                etXiaoShouChanZhi04.setText(result.getString("totalSaleAmount"));
                etXiaoShouChanZhi02.setText(result.getString("saleAmountLast"));
                etXiaoShouChanZhi05.setText(result.getString("totalSaleAmountLast"));
                etXiaoShouChanZhi03.setText(result.getString("saleRate"));
                etXiaoShouChanZhi06.setText(result.getString("totalSaleRate"));
                etChanXiaoLv01.setText(result.getString("outputSaleRate"));
                etChanXiaoLv02.setText(result.getString("outputSaleRateLast"));
                etChanXiaoLv03.setText(result.getString("totalOutputSaleRate"));
                etChanXiaoLv04.setText(result.getString("totalOutputSaleRateLast"));
                etChuKouJiaoHuoZhi01.setText(result.getString("exitAmount"));
                etChuKouJiaoHuoZhi04.setText(result.getString("totalExitAmount"));
                etChuKouJiaoHuoZhi03.setText(result.getString("exitRate"));
                etChuKouJiaoHuoZhi06.setText(result.getString("totalExitRate"));
                etChuKouJiaoHuoZhi02.setText(result.getString("exitAmountLast"));
                etChuKouJiaoHuoZhi05.setText(result.getString("totalExitAmountLast"));
                etSheBeiLiYongLv01.setText(result.getString("capacityRate"));
                etYingYeShouRu02.setText(result.getString("monthIncomeLast"));
                etYingYeShouRu05.setText(result.getString("incomeAmountLast"));
                etYingYeShouRu01.setText(result.getString("monthIncome"));
                etYingYeShouRu04.setText(result.getString("incomeAmount"));
                etYingYeShouRu03.setText(result.getString("monthIncomeRate"));
                etYingYeShouRu06.setText(result.getString("incomeRate"));
                // The profit group puts monthProfitLast in 01 and monthProfit in 02, and
                // profitAmount in 04 and profitAmountLast in 05, while income puts monthIncome in
                // 01 and monthIncomeLast in 02.
                etLiRunZongE02.setText(result.getString("monthProfit"));
                etLiRunZongE04.setText(result.getString("profitAmount"));
                etLiRunZongE03.setText(result.getString("monthProfitRate"));
                etLiRunZongE06.setText(result.getString("profitRate"));
                etLiRunZongE01.setText(result.getString("monthProfitLast"));
                etLiRunZongE05.setText(result.getString("profitAmountLast"));
                // The receivable, stock and product groups use three slots each: the current
                // value, the last value, then the rate.
                etYingShouZhangKuan01.setText(result.getString("receivable"));
                etYingShouZhangKuan02.setText(result.getString("receivableLast"));
                etYingShouZhangKuan03.setText(result.getString("receivableRate"));
                etCunHuo01.setText(result.getString("stock"));
                etCunHuo02.setText(result.getString("stockLast"));
                etCunHuo03.setText(result.getString("stockRate"));
                etChanChengPin01.setText(result.getString("productAmount"));
                etChanChengPin02.setText(result.getString("productAmountLast"));
                etChanChengPin03.setText(result.getString("productAmountRate"));
                // Slot 02 shows the question text and slot 01 the achievement text.
                etShengChanJingYing02.setText(result.getString("question"));
                etShengChanJingYing01.setText(result.getString("achievement"));
            });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Empty, like showLoading and hideLoading: the error message is dropped and the fields stay
     * blank after a failed lookup.
     */
    @Override
    public void showError(String errorMsg) {

    }
}
