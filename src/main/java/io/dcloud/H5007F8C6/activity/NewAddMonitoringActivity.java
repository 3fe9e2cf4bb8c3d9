/*
 * Collects an enterprise's monthly figures in a form of 47 text fields and sends them through a
 * presenter. initView fills the month field with the previous month, builds the ordered field list
 * that index-based validation relies on, writes month-dependent hints and shows a notice dialog.
 * initData creates the three presenters and, for a user with a token, requests the last monitor
 * data and calls isFocusEntprise, whose answer can add indices to the required set. Picking a
 * month rewrites the hints and requests the last data again. onCommit checks login, enterprise id
 * and required fields before sending a map of every field's text.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.findLastMonitor.FindLastMonitorPresenter;
import io.dcloud.H5007F8C6.mvp.findLastMonitor.FindLastMonitorView;
import io.dcloud.H5007F8C6.mvp.isFocusEntprise.IsFocusEntprisePresenter;
import io.dcloud.H5007F8C6.mvp.isFocusEntprise.IsFocusEntpriseView;
import io.dcloud.H5007F8C6.mvp.newAddMonitor.NewAddMonitorPresenter;
import io.dcloud.H5007F8C6.mvp.newAddMonitor.NewAddMonitorView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for three presenters; the callbacks below wrap their UI work in runOnUiThread,
 * so they may be invoked from a background thread and still touch views on the main thread.
 */
public class NewAddMonitoringActivity extends BaseActivity implements FindLastMonitorView, NewAddMonitorView, IsFocusEntpriseView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_monitoring;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_Month)
    EditText etMonth;
    @BindView(R.id.et_ChanZhi01)
    EditText etChanZhi01;
    @BindView(R.id.et_ChanZhi02)
    EditText etChanZhi02;
    @BindView(R.id.et_ChanZhi03)
    EditText etChanZhi03;
    @BindView(R.id.et_ChanZhi04)
    EditText etChanZhi04;
    @BindView(R.id.et_ChanZhi05)
    EditText etChanZhi05;
    @BindView(R.id.et_ChanZhi06)
    EditText etChanZhi06;
    @BindView(R.id.et_XiaoShouChanZhi01)
    EditText etXiaoShouChanZhi01;
    @BindView(R.id.et_XiaoShouChanZhi02)
    EditText etXiaoShouChanZhi02;
    @BindView(R.id.et_XiaoShouChanZhi03)
    EditText etXiaoShouChanZhi03;
    @BindView(R.id.et_XiaoShouChanZhi04)
    EditText etXiaoShouChanZhi04;
    @BindView(R.id.et_XiaoShouChanZhi05)
    EditText etXiaoShouChanZhi05;
    @BindView(R.id.et_XiaoShouChanZhi06)
    EditText etXiaoShouChanZhi06;
    @BindView(R.id.et_ChanXiaoLv01)
    EditText etChanXiaoLv01;
    @BindView(R.id.et_ChanXiaoLv02)
    EditText etChanXiaoLv02;
    @BindView(R.id.et_ChanXiaoLv03)
    EditText etChanXiaoLv03;
    @BindView(R.id.et_ChanXiaoLv04)
    EditText etChanXiaoLv04;
    @BindView(R.id.et_ChuKouJiaoHuoZhi01)
    EditText etChuKouJiaoHuoZhi01;
    @BindView(R.id.et_ChuKouJiaoHuoZhi02)
    EditText etChuKouJiaoHuoZhi02;
    @BindView(R.id.et_ChuKouJiaoHuoZhi03)
    EditText etChuKouJiaoHuoZhi03;
    @BindView(R.id.et_ChuKouJiaoHuoZhi04)
    EditText etChuKouJiaoHuoZhi04;
    @BindView(R.id.et_ChuKouJiaoHuoZhi05)
    EditText etChuKouJiaoHuoZhi05;
    @BindView(R.id.et_ChuKouJiaoHuoZhi06)
    EditText etChuKouJiaoHuoZhi06;
    @BindView(R.id.et_SheBeiLiYongLv01)
    EditText etSheBeiLiYongLv01;
    @BindView(R.id.et_YingYeShouRu01)
    EditText etYingYeShouRu01;
    @BindView(R.id.et_YingYeShouRu02)
    EditText etYingYeShouRu02;
    @BindView(R.id.et_YingYeShouRu03)
    EditText etYingYeShouRu03;
    @BindView(R.id.et_YingYeShouRu04)
    EditText etYingYeShouRu04;
    @BindView(R.id.et_YingYeShouRu05)
    EditText etYingYeShouRu05;
    @BindView(R.id.et_YingYeShouRu06)
    EditText etYingYeShouRu06;
    @BindView(R.id.et_LiRunZongE01)
    EditText etLiRunZongE01;
    @BindView(R.id.et_LiRunZongE02)
    EditText etLiRunZongE02;
    @BindView(R.id.et_LiRunZongE03)
    EditText etLiRunZongE03;
    @BindView(R.id.et_LiRunZongE04)
    EditText etLiRunZongE04;
    @BindView(R.id.et_LiRunZongE05)
    EditText etLiRunZongE05;
    @BindView(R.id.et_LiRunZongE06)
    EditText etLiRunZongE06;
    @BindView(R.id.et_YingShouZhangKuan01)
    EditText etYingShouZhangKuan01;
    @BindView(R.id.et_YingShouZhangKuan02)
    EditText etYingShouZhangKuan02;
    @BindView(R.id.et_YingShouZhangKuan03)
    EditText etYingShouZhangKuan03;
    @BindView(R.id.et_CunHuo01)
    EditText etCunHuo01;
    @BindView(R.id.et_CunHuo02)
    EditText etCunHuo02;
    @BindView(R.id.et_CunHuo03)
    EditText etCunHuo03;
    @BindView(R.id.et_ChanChengPin01)
    EditText etChanChengPin01;
    @BindView(R.id.et_ChanChengPin02)
    EditText etChanChengPin02;
    @BindView(R.id.et_ChanChengPin03)
    EditText etChanChengPin03;
    @BindView(R.id.et_ShengChanJingYing01)
    EditText etShengChanJingYing01;
    @BindView(R.id.et_ShengChanJingYing02)
    EditText etShengChanJingYing02;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * include01 to include11 are the section containers whose top offsets justInput scrolls to;
     * each one covers a fixed index range of etInputs.
     */
    @BindView(R.id.include01)
    View include01;
    @BindView(R.id.include02)
    View include02;
    @BindView(R.id.include03)
    View include03;
    @BindView(R.id.include04)
    View include04;
    @BindView(R.id.include05)
    View include05;
    @BindView(R.id.include06)
    View include06;
    @BindView(R.id.include07)
    View include07;
    @BindView(R.id.include08)
    View include08;
    @BindView(R.id.include09)
    View include09;
    @BindView(R.id.include10)
    View include10;
    @BindView(R.id.include11)
    View include11;
    /**
     * These labels belong to the sections at indices 13-22 and 36-44; isFocusEntpriseSuccess
     * removes their compound drawables when its result is "0".
     */
    @BindView(R.id.tv_ChanXiaoLv01)
    TextView tvChanXiaoLv01;
    @BindView(R.id.tv_ChanXiaoLv02)
    TextView tvChanXiaoLv02;
    @BindView(R.id.tv_ChanXiaoLv03)
    TextView tvChanXiaoLv03;
    @BindView(R.id.tv_ChanXiaoLv04)
    TextView tvChanXiaoLv04;
    @BindView(R.id.tv_ChuKouJiaoHuoZhi01)
    TextView tvChuKouJiaoHuoZhi01;
    @BindView(R.id.tv_ChuKouJiaoHuoZhi02)
    TextView tvChuKouJiaoHuoZhi02;
    @BindView(R.id.tv_ChuKouJiaoHuoZhi03)
    TextView tvChuKouJiaoHuoZhi03;
    @BindView(R.id.tv_ChuKouJiaoHuoZhi04)
    TextView tvChuKouJiaoHuoZhi04;
    @BindView(R.id.tv_ChuKouJiaoHuoZhi05)
    TextView tvChuKouJiaoHuoZhi05;
    @BindView(R.id.tv_ChuKouJiaoHuoZhi06)
    TextView tvChuKouJiaoHuoZhi06;
    @BindView(R.id.tv_YingShouZhangKuan01)
    TextView tvYingShouZhangKuan01;
    @BindView(R.id.tv_YingShouZhangKuan02)
    TextView tvYingShouZhangKuan02;
    @BindView(R.id.tv_YingShouZhangKuan03)
    TextView tvYingShouZhangKuan03;
    @BindView(R.id.tv_CunHuo01)
    TextView tvCunHuo01;
    @BindView(R.id.tv_CunHuo02)
    TextView tvCunHuo02;
    @BindView(R.id.tv_CunHuo03)
    TextView tvCunHuo03;
    @BindView(R.id.tv_ChanChengPin01)
    TextView tvChanChengPin01;
    @BindView(R.id.tv_ChanChengPin02)
    TextView tvChanChengPin02;
    @BindView(R.id.tv_ChanChengPin03)
    TextView tvChanChengPin03;

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "监测数据填报");
        ImmersionBar.with(this).fitsSystemWindows(true)//布局内容是否与状态栏叠加，false叠加，true不叠加
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        // Computes the previous month as yyyy-MM. For example, a current month of January yields
        // December of the prior year, and curMonth then takes the month part, 12.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String lastMonth = format.format(m);
        etMonth.setText(lastMonth);
        // curMonth must be set before initEditHint runs at the end of this method, because every
        // hint embeds it.
        curMonth = Integer.parseInt(lastMonth.split("-")[1]);
        // Must run before any validation, since justInput looks up fields by their position in
        // etInputs.
        initEditViewList();
        // Despite its name, ignoreIndex lists the indices justInput treats as required. Here that
        // is 1-6 and 23-35: the first section, the single field at 23 and the two six-field
        // sections after it.
        ignoreIndex.addAll(Arrays.asList(1, 2, 3, 4, 5, 6, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35));
        // Indices 13-22 and 36-44 become required only if isFocusEntpriseSuccess later adds them
        // to ignoreIndex.
        zhongdianIndex.addAll(Arrays.asList(13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 36, 37, 38, 39, 40, 41, 42, 43, 44));

        // show does not block, so this notice appears while initEditHint runs right after it; its
        // one button only dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("温馨提示");
        dialog.setMessage("填报数据仅供决策参考，不与其它渠道数据挂钩，请如实提报。");
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "已知晓，立即填报", (dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog.show();

        initEditHint();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The user is read once here. The token check gates both requests, and isFocusEntprise
        // additionally needs a non-empty enterprise id.
        T_User user = ConfigData.getCurrentUser();
        findLastMonitorPresenter = new FindLastMonitorPresenter();
        findLastMonitorPresenter.attachView(this);

        isFocusEntprisePresenter = new IsFocusEntprisePresenter();
        isFocusEntprisePresenter.attachView(this);
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            findLastMonitorPresenter.findLastMonitor(user.getEntId());
            if (!TextUtils.isEmpty(user.getEntId())) {
                isFocusEntprisePresenter.isFocusEntprise(user.getEntId());
            }
        }

        // This presenter is used only by onCommit, to send the filled form.
        newAddMonitorPresenter = new NewAddMonitorPresenter();
        newAddMonitorPresenter.attachView(this);
    }

    /**
     * Form fields in a fixed order. A position in this list is what ignoreIndex, zhongdianIndex
     * and the scroll ranges in justInput refer to.
     */
    List<EditText> etInputs = new ArrayList<>();
    /**
     * Indices of required fields, checked with contains. It is filled in initView and may gain the
     * zhongdianIndex entries in isFocusEntpriseSuccess.
     */
    List<Integer> ignoreIndex = new ArrayList<>();
    List<Integer> zhongdianIndex = new ArrayList<>();
    /**
     * Month number 1-12 named in the hints. It is set from the month text in initView and again in
     * the picker callback.
     */
    int curMonth = 1;

    /**
     * Builds the index map: 0 month, 1-6, 7-12, 13-16, 17-22, 23, 24-29, 30-35, 36-38, 39-41,
     * 42-44 and 45-46, following the section order. Inserting or reordering a field here shifts
     * every index list and scroll range that refers to the later positions.
     */
    private void initEditViewList() {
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
    }

    /**
     * The first block of hints names curMonth. The block starting at etYingYeShouRu01 names the
     * month before it.
     */
    private void initEditHint() {
        etChanZhi01.setHint("请填报" + curMonth + "月份的产值");
        etChanZhi02.setHint("请填报上年" + curMonth + "月份的产值");
        etChanZhi03.setHint("请填报" + curMonth + "月份的增速");
        etChanZhi04.setHint("请填报截止" + curMonth + "月份的累计产值");
        etChanZhi05.setHint("请填报截止上年" + curMonth + "月份的累计产值");
        etChanZhi06.setHint("请填报截止" + curMonth + "月份累计产值增速");
        etXiaoShouChanZhi01.setHint("请填报" + curMonth + "月份的销售产值");
        etXiaoShouChanZhi02.setHint("请填报上年" + curMonth + "月份的销售产值");
        etXiaoShouChanZhi03.setHint("请填报" + curMonth + "月份的销售增速");
        etXiaoShouChanZhi04.setHint("请填报截止" + curMonth + "月份的累计销售产值");
        etXiaoShouChanZhi05.setHint("请填报截止上年" + curMonth + "月份的销售累计产值");
        etXiaoShouChanZhi06.setHint("请填报截止" + curMonth + "月份的累计销售增速");
        etChanXiaoLv01.setHint("请填报" + curMonth + "月份的产销率");
        etChanXiaoLv02.setHint("请填报上年" + curMonth + "月份的产销率");
        etChanXiaoLv03.setHint("请填报" + curMonth + "月份的累计产销率");
        etChanXiaoLv04.setHint("请填报截止上年" + curMonth + "月份的累计产销率");
        etChuKouJiaoHuoZhi01.setHint("请填报" + curMonth + "月份的出口交货值");
        etChuKouJiaoHuoZhi02.setHint("请填报上年" + curMonth + "月份的出口交货值");
        etChuKouJiaoHuoZhi03.setHint("请填报" + curMonth + "月份的出口交货增速");
        etChuKouJiaoHuoZhi04.setHint("请填报截止" + curMonth + "月份的累计出口交货值");
        etChuKouJiaoHuoZhi05.setHint("请填报截止上年" + curMonth + "月份的累计出口交货值");
        etChuKouJiaoHuoZhi06.setHint("请填报截止" + curMonth + "月份的累计出口交货增速");
        etSheBeiLiYongLv01.setHint("请填报" + curMonth + "月份的设备生产能力利用率");

        // Takes the previous month with wrap-around: a curMonth of 1 gives 12, and a curMonth of 7
        // gives 6.
        int inAMonth = curMonth;
        if ((inAMonth - 1) == 0) {
            inAMonth = 12;
        } else {
            inAMonth = inAMonth - 1;
        }

        etYingYeShouRu01.setHint("请填报" + inAMonth + "月份的营业收入");
        etYingYeShouRu02.setHint("请填报上年" + inAMonth + "月份的营业收入");
        etYingYeShouRu03.setHint("请填报" + inAMonth + "月份的营业增速");
        etYingYeShouRu04.setHint("请填报截止" + inAMonth + "月份的累计营业收入");
        etYingYeShouRu05.setHint("请填报截止上年" + inAMonth + "月份的累计营业收入");
        etYingYeShouRu06.setHint("请填报截止" + inAMonth + "月份的累计营业增速");
        etLiRunZongE01.setHint("请填报上年" + inAMonth + "月份的利润总额");
        etLiRunZongE02.setHint("请填报" + inAMonth + "月份的利润");
        etLiRunZongE03.setHint("请填报" + inAMonth + "月份的月利润增速");
        etLiRunZongE04.setHint("请填报" + inAMonth + "月份的总利润");
        etLiRunZongE05.setHint("请填报截止上年" + inAMonth + "月份的利润总额累计");
        etLiRunZongE06.setHint("请填报截止" + inAMonth + "月份的利润增速");
        etYingShouZhangKuan01.setHint("请填报截止" + inAMonth + "月份的应收账款累计");
        etYingShouZhangKuan02.setHint("请填报截止上年" + inAMonth + "月份的应收账款累计");
        etYingShouZhangKuan03.setHint("请填报截止" + inAMonth + "月份的累计增速");
        etCunHuo01.setHint("请填报截止" + inAMonth + "月份的存货累计");
        etCunHuo02.setHint("请填报截止上年" + inAMonth + "月份的存货累计");
        etCunHuo03.setHint("请填报截止" + inAMonth + "月份的累计增速");
        etChanChengPin01.setHint("请填报截止" + inAMonth + "月份的产成品累计");
        etChanChengPin02.setHint("请填报截止上年" + inAMonth + "月份的产成品累计");
        etChanChengPin03.setHint("请填报截止" + inAMonth + "月份的累计增速");
        etShengChanJingYing01.setHint("请填写生产经营成绩和亮点");
        etShengChanJingYing02.setHint("请填写当前困难与问题");
    }

    /**
     * Stops at the first empty required field in etInputs order. It shows a toast, scrolls that
     * field's section into view, focuses the field and returns true. It returns false when every
     * required field has text, and onCommit treats true as a reason to abort.
     */
    private boolean justInput() {
        for (int i = 0; i < etInputs.size(); i++) {
            // Only listed indices are checked. TextUtils.isEmpty tests for null or zero length, so
            // a field holding only spaces counts as filled.
            if (ignoreIndex.contains(i)) {
                EditText eInput = etInputs.get(i);
                String tempStr = eInput.getText().toString();
                if (TextUtils.isEmpty(tempStr)) {
                    centerToast("有必填项未填写");
                    // Each range picks one section container. Index 0 falls in no range, so topY
                    // stays 0 and the view scrolls to the top. For example, an empty field at
                    // index 25 scrolls to include06.
                    int topY = 0;
                    if (i >= 1 && i <= 6) {
                        topY = include01.getTop();
                    }
                    if (i >= 7 && i <= 12) {
                        topY = include02.getTop();
                    }
                    if (i >= 13 && i <= 16) {
                        topY = include03.getTop();
                    }
                    if (i >= 17 && i <= 22) {
                        topY = include04.getTop();
                    }
                    if (i == 23) {
                        topY = include05.getTop();
                    }
                    if (i >= 24 && i <= 29) {
                        topY = include06.getTop();
                    }
                    if (i >= 30 && i <= 35) {
                        topY = include07.getTop();
                    }
                    if (i >= 36 && i <= 38) {
                        topY = include08.getTop();
                    }
                    if (i >= 39 && i <= 41) {
                        topY = include09.getTop();
                    }
                    if (i >= 42 && i <= 44) {
                        topY = include10.getTop();
                    }
                    if (i >= 45 && i <= 46) {
                        topY = include11.getTop();
                    }
                    scrollView.smoothScrollTo(0, topY);

                    // Index 0, the month field, gets no focus; its value comes from the picker
                    // bound to its click.
                    if (i != 0) {
                        eInput.setFocusable(true);
                        eInput.setFocusableInTouchMode(true);
                        eInput.requestFocus();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 生成时间选择对话框
     *
     * @param view
     */
    @OnClick(R.id.et_Month)
    public void onSelectDate(View view) {
        // The default selection is the previous month. For example, a current month of March
        // preselects February of the same year, and January preselects December of the year
        // before.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String[] defSelDate = format.format(m).split("-");
        Date curDate = new Date(System.currentTimeMillis());
        String curDateStr = getTimes(curDate);
        // The month is shifted to Calendar's 0-based numbering, so the range ends on the first of
        // the current month. For example, "05" gives 4, which Calendar reads as May.
        int year = Integer.parseInt(curDateStr.split("-")[0]);
        int month = Integer.parseInt(curDateStr.split("-")[1]) - 1;
        final Calendar finalStartDate = Calendar.getInstance();
        // The range starts at January 2017, because Calendar month 0 is January.
        finalStartDate.set(2017, 0, 1);

        final Calendar finalEndDate = Calendar.getInstance();
        finalEndDate.set(year, month, 1);  //初始化当前日期

        Calendar lastDateCalendar = Calendar.getInstance();
        // The month part of defSelDate is likewise shifted to 0-based before it is set.
        lastDateCalendar.set(Integer.parseInt(defSelDate[0]), Integer.parseInt(defSelDate[1]) - 1, 1);  //默认值为上个月
        pvTime = getPvTime(lastDateCalendar, finalStartDate, finalEndDate);
        pvTime.show(etMonth);
    }

    /**
     * 时间选择对话框
     *
     * @param defDate
     * @param startDate 起始日期
     * @param endDate   终止日期
     * @return
     */
    private TimePickerView getPvTime(Calendar defDate, final Calendar startDate, final Calendar endDate) {
        // The picker shows only the year and month wheels, which are the two true flags of
        // setType. The listener runs once the user confirms a selection.
        return new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // v is the view passed to show, here etMonth, so the chosen yyyy-MM text is
                // written into the month field.
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
                // curMonth changes before initEditHint so the rewritten hints name the chosen
                // month. The last-monitor request is then repeated with the same enterprise id.
                curMonth = Integer.parseInt(getTimes(date).split("-")[1]);
                initEditHint();
                T_User user = ConfigData.getCurrentUser();
                findLastMonitorPresenter.findLastMonitor(user.getEntId());
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)//滚轮文字大小
                .setDate(defDate) //选中时间
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * 将时间格式化为 yyyy-MM
     *
     * @param date
     * @return
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * 点击提交
     *
     * @param view
     */
    @OnClick(R.id.ll_commit)
    public void onCommit(View view) {
        // Checks run in a set order: login, then enterprise id, then required fields. Each failure
        // returns before any map is built.
        T_User user = ConfigData.getCurrentUser();
        if (TextUtils.isEmpty(user.getJwtToken())) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("您尚未登录，是否去登录");
            // Cancel only closes the dialog. The positive button opens the login screen with
            // request code 302.
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {
                //Nothing
            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "去登录", (dialog1, which) -> {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivityForResult(loginIntent, 302);
            });
            dialog.show();
            return;
        }
        String entId = user.getEntId();
        if (TextUtils.isEmpty(entId)) {
            showToast("只有企业用户才能填报");
            return;
        }
        if (justInput()) {
            return;
        }

        // Keys do not follow field order. In most sections the 02 and 05 fields go to *Last keys
        // and the 03 and 06 fields go to *Rate keys. In the profit section, 01 is monthProfitLast
        // and 02 is monthProfit. Texts are sent as typed, so optional fields left empty are sent
        // as empty strings, and the month is sent as yyyy-MM.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", user.getEntId());
        map.put("monthsStr", etMonth.getText().toString());
        map.put("outputAmount", etChanZhi01.getText().toString());
        map.put("outputAmountLast", etChanZhi02.getText().toString());
        map.put("totalOutputAmount", etChanZhi04.getText().toString());
        map.put("totalOutputAmountLast", etChanZhi05.getText().toString());
        map.put("outputRate", etChanZhi03.getText().toString());
        map.put("totalOutputRate", etChanZhi06.getText().toString());
        map.put("saleAmount", etXiaoShouChanZhi01.getText().toString());
        map.put("totalSaleAmount", etXiaoShouChanZhi04.getText().toString());
        map.put("saleAmountLast", etXiaoShouChanZhi02.getText().toString());
        map.put("totalSaleAmountLast", etXiaoShouChanZhi05.getText().toString());
        map.put("saleRate", etXiaoShouChanZhi03.getText().toString());
        map.put("totalSaleRate", etXiaoShouChanZhi06.getText().toString());
        map.put("outputSaleRate", etChanXiaoLv01.getText().toString());
        map.put("outputSaleRateLast", etChanXiaoLv02.getText().toString());
        map.put("totalOutputSaleRate", etChanXiaoLv03.getText().toString());
        map.put("totalOutputSaleRateLast", etChanXiaoLv04.getText().toString());
        map.put("exitAmount", etChuKouJiaoHuoZhi01.getText().toString());
        map.put("totalExitAmount", etChuKouJiaoHuoZhi04.getText().toString());
        map.put("exitRate", etChuKouJiaoHuoZhi03.getText().toString());
        map.put("totalExitRate", etChuKouJiaoHuoZhi06.getText().toString());
        map.put("exitAmountLast", etChuKouJiaoHuoZhi02.getText().toString());
        map.put("totalExitAmountLast", etChuKouJiaoHuoZhi05.getText().toString());
        map.put("capacityRate", etSheBeiLiYongLv01.getText().toString());
        map.put("monthIncomeLast", etYingYeShouRu02.getText().toString());
        map.put("incomeAmountLast", etYingYeShouRu05.getText().toString());
        map.put("monthIncome", etYingYeShouRu01.getText().toString());
        map.put("incomeAmount", etYingYeShouRu04.getText().toString());
        map.put("monthIncomeRate", etYingYeShouRu03.getText().toString());
        map.put("incomeRate", etYingYeShouRu06.getText().toString());
        map.put("monthProfit", etLiRunZongE02.getText().toString());
        map.put("profitAmount", etLiRunZongE04.getText().toString());
        map.put("monthProfitRate", etLiRunZongE03.getText().toString());
        map.put("profitRate", etLiRunZongE06.getText().toString());
        map.put("monthProfitLast", etLiRunZongE01.getText().toString());
        map.put("profitAmountLast", etLiRunZongE05.getText().toString());
        map.put("receivable", etYingShouZhangKuan01.getText().toString());
        map.put("receivableLast", etYingShouZhangKuan02.getText().toString());
        map.put("receivableRate", etYingShouZhangKuan03.getText().toString());
        map.put("stock", etCunHuo01.getText().toString());
        map.put("stockLast", etCunHuo02.getText().toString());
        map.put("stockRate", etCunHuo03.getText().toString());
        map.put("productAmount", etChanChengPin01.getText().toString());
        map.put("productAmountLast", etChanChengPin02.getText().toString());
        map.put("productAmountRate", etChanChengPin03.getText().toString());
        map.put("question", etShengChanJingYing02.getText().toString()); // 当前困难与问题
        map.put("achievement", etShengChanJingYing01.getText().toString()); //生产经营成果和亮点
        newAddMonitorPresenter.newAddMonitor(map);
    }

    @Override
    public void findLastMonitorSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
        });
    }

    @Override
    public void showError(String errorMsg) {
        // Shows presenter errors as a toast on the main thread.
        runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void showLoading(String msg) {
        //Nothing
    }

    @Override
    public void hideLoading() {
        //Nothing
    }

    @Override
    public void newAddMonitorSuccess(String msg) {
        // Result code 301, returned with the launching intent, tells the caller the submission
        // succeeded; the screen then closes.
        runOnUiThread(() -> {
            centerToast("填报成功");
            setResult(301, getIntent());
            finish();
        });
    }

    /**
     * These presenters are created in initData. The picker callback and onCommit call them, so
     * both paths depend on initData having run first.
     */
    FindLastMonitorPresenter findLastMonitorPresenter;
    IsFocusEntprisePresenter isFocusEntprisePresenter;
    NewAddMonitorPresenter newAddMonitorPresenter;
    /**
     * A new picker is built on each click of the month field.
     */
    TimePickerView pvTime;

    @Override
    public void isFocusEntpriseSuccess(String result) {
        // A result of "0" strips the drawables from the labels of the sections at indices 13-22
        // and 36-44, and those fields stay optional. Any other value keeps the drawables and, for
        // a user with a token, makes those indices required in justInput.
        runOnUiThread(() -> {
            isFocusEnt = result;
            if (result.equals("0")) {
                tvChanXiaoLv01.setCompoundDrawables(null, null, null, null);
                tvChanXiaoLv02.setCompoundDrawables(null, null, null, null);
                tvChanXiaoLv03.setCompoundDrawables(null, null, null, null);
                tvChanXiaoLv04.setCompoundDrawables(null, null, null, null);
                tvChuKouJiaoHuoZhi01.setCompoundDrawables(null, null, null, null);
                tvChuKouJiaoHuoZhi02.setCompoundDrawables(null, null, null, null);
                tvChuKouJiaoHuoZhi03.setCompoundDrawables(null, null, null, null);
                tvChuKouJiaoHuoZhi04.setCompoundDrawables(null, null, null, null);
                tvChuKouJiaoHuoZhi05.setCompoundDrawables(null, null, null, null);
                tvChuKouJiaoHuoZhi06.setCompoundDrawables(null, null, null, null);
                tvYingShouZhangKuan01.setCompoundDrawables(null, null, null, null);
                tvYingShouZhangKuan02.setCompoundDrawables(null, null, null, null);
                tvYingShouZhangKuan03.setCompoundDrawables(null, null, null, null);
                tvCunHuo01.setCompoundDrawables(null, null, null, null);
                tvCunHuo02.setCompoundDrawables(null, null, null, null);
                tvCunHuo03.setCompoundDrawables(null, null, null, null);
                tvChanChengPin01.setCompoundDrawables(null, null, null, null);
                tvChanChengPin02.setCompoundDrawables(null, null, null, null);
                tvChanChengPin03.setCompoundDrawables(null, null, null, null);
            } else {
                T_User user = ConfigData.getCurrentUser();
                if (!TextUtils.isEmpty(user.getJwtToken())) {
                    ignoreIndex.addAll(zhongdianIndex);
                }
            }
        });
    }

    /**
     * Holds the last value received in isFocusEntpriseSuccess; it starts as "0".
     */
    private String isFocusEnt = "0";
}
