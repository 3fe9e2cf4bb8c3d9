/*
 * Collects a monthly industrial output report for the signed-in enterprise and submits it as a
 * flat string map. initView fills the month and hint texts, and initData attaches three
 * presenters. Their callbacks then refill contact fields and finish the screen after a successful
 * submit. The shared state is curMonth: it is set from etMonth and changed by the month picker,
 * and it drives the hint months. etInputs plus the index list of required fields drive the
 * empty-field check before onCommit sends the data.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Intent;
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

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.baiHuAdd.BaiHuAddPresenter;
import io.dcloud.H5007F8C6.mvp.baiHuAdd.BaiHuAddView;
import io.dcloud.H5007F8C6.mvp.findLast.FindLastPresenter;
import io.dcloud.H5007F8C6.mvp.findLast.FindLastView;
import io.dcloud.H5007F8C6.mvp.isFocusEntprise.IsFocusEntprisePresenter;
import io.dcloud.H5007F8C6.mvp.isFocusEntprise.IsFocusEntpriseView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddBaiHuLianDianActivity extends BaseActivity implements FindLastView, BaiHuAddView, IsFocusEntpriseView {
    BaiHuAddPresenter baiHuAddPresenter;
    EditText etEntContact;
    EditText etEntIntro;
    EditText etEntName;
    EditText etEntPhone;
    EditText etItem1_01;
    EditText etItem1_02;
    EditText etItem1_03;
    EditText etItem1_04;
    EditText etItem1_05;
    EditText etItem1_06;
    EditText etItem1_07;
    EditText etItem1_08;
    EditText etItem1_09;
    EditText etItem1_10;
    EditText etItem1_11;
    EditText etMonth;
    FindLastPresenter findLastPresenter;
    IsFocusEntprisePresenter isFocusEntprisePresenter;
    ScrollView scrollView;
    Toolbar toolbar;
    TextView tvTitle;
    TimePickerView pvTime;
    /**
     * 1-based month number read from the "yyyy-MM" text in etMonth; initEditHint uses it to label
     * the current-month and previous-month fields.
     */
    int curMonth = 1;
    /**
     * Holds the last result string from isFocusEntpriseSuccess, starting at "0".
     */
    private String isFocusEnt = "0";
    /**
     * Filled in a fixed order by initEditViewList, so position i here is the index checked against
     * the required-field list in justInput.
     */
    List<EditText> etInputs = new ArrayList<>();
    // Indices in etInputs of the fields that must be filled in
    List<Integer> ignoreIndex = new ArrayList<>();
    List<Integer> zhongdianIndex = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bai_hu_lian_dian;
    }

    @Override
    public void initView() {
        setToolbar(this.toolbar, this.tvTitle, "全市重点工业企业运行情况表");
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        Calendar m = Calendar.getInstance();
        m.setTime(new Date());
        // Field 2 is Calendar.MONTH and the amount is zero, so the default month shown is the
        // current month.
        m.add(2, 0);
        Date dBefore = m.getTime();
        String strBegin = df.format(dBefore);
        this.etMonth.setText(strBegin);
        // Takes the part after the dash, so "…-07" gives curMonth 7; initEditViewList and
        // initEditHint run after this and depend on it.
        this.curMonth = Integer.parseInt(strBegin.split("-")[1]);
        initEditViewList();
        // Against the order in initEditViewList, indices 2 to 15 cover contact, phone, intro and
        // all eleven item fields, so only the month and the enterprise name are not checked.
        this.ignoreIndex.addAll(Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15));
        this.zhongdianIndex.addAll(Arrays.asList(13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 36, 37, 38, 39, 40, 41, 42, 43, 44));
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("温馨提示");
        alertDialog.setMessage("填报数据仅供决策参考，不与其它渠道数据挂钩，请如实提报。");
        // Button id -1 is the dialog's positive button; it only closes the notice.
        alertDialog.setButton(-1, "已知晓，立即填报", (dialog, which) -> dialog.dismiss());
        alertDialog.show();
        initEditHint();
        T_User user = ConfigData.getCurrentUser();
        // A non-empty token is treated as logged in: the name comes from the account and is
        // locked, while contact and phone stay editable.
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            this.etEntName.setEnabled(false);
            this.etEntName.setText(user.getEntName());
            this.etEntContact.setText(user.getRealName());
            this.etEntPhone.setText(user.getMobile());
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        T_User user = ConfigData.getCurrentUser();
        this.findLastPresenter = new FindLastPresenter();
        this.findLastPresenter.attachView(this);
        this.isFocusEntprisePresenter = new IsFocusEntprisePresenter();
        this.isFocusEntprisePresenter.attachView(this);
        // findLast needs only a login, but the isFocusEntprise query also needs a non-empty
        // enterprise id.
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            this.findLastPresenter.findLast(user.getEntId());
            if (!TextUtils.isEmpty(user.getEntId())) {
                this.isFocusEntprisePresenter.isFocusEntprise(user.getEntId());
            }
        }
        this.baiHuAddPresenter = new BaiHuAddPresenter();
        this.baiHuAddPresenter.attachView(this);
    }

    /**
     * The add order fixes the indices used by ignoreIndex; inserting or reordering a field shifts
     * every required index after it.
     */
    private void initEditViewList() {
        this.etInputs.add(this.etMonth);
        this.etInputs.add(this.etEntName);
        this.etInputs.add(this.etEntContact);
        this.etInputs.add(this.etEntPhone);
        this.etInputs.add(this.etEntIntro);
        this.etInputs.add(this.etItem1_01);
        this.etInputs.add(this.etItem1_02);
        this.etInputs.add(this.etItem1_03);
        this.etInputs.add(this.etItem1_04);
        this.etInputs.add(this.etItem1_05);
        this.etInputs.add(this.etItem1_06);
        this.etInputs.add(this.etItem1_07);
        this.etInputs.add(this.etItem1_08);
        this.etInputs.add(this.etItem1_09);
        this.etInputs.add(this.etItem1_10);
        this.etInputs.add(this.etItem1_11);
    }

    private void initEditHint() {
        this.etEntName.setHint("请输入企业名称");
        this.etEntContact.setHint("请输入联系人");
        this.etEntPhone.setHint("请输入联系人");
        this.etEntIntro.setHint("请输入企业简介");
        int inAMonth = this.curMonth - 1;
        // Previous month with wrap-around: for curMonth 1, inAMonth is 0, so the hints say month
        // 12; for curMonth 5 they say month 4.
        int inAMonth2 = inAMonth == 0 ? 12 : this.curMonth - 1;
        this.etItem1_01.setHint("请填报" + inAMonth2 + "月份的产值");
        this.etItem1_02.setHint("请填报" + inAMonth2 + "月份的增速");
        this.etItem1_03.setHint("请填报" + this.curMonth + "月份的预计产值");
        this.etItem1_04.setHint("请填报" + this.curMonth + "月份的预计增速");
        this.etItem1_05.setHint("请填报" + inAMonth2 + "月份的累计产值");
        this.etItem1_06.setHint("请填报" + inAMonth2 + "月份的累计增速");
        this.etItem1_07.setHint("请填报" + this.curMonth + "月份的累计预计产值");
        this.etItem1_08.setHint("请填报" + this.curMonth + "月份的累计预计增速");
    }

    // Returns true when a required field is empty, after scrolling to it
    private boolean justInput() {
        // Walks the fields in layout order and stops at the first empty required one, so the user
        // is taken to the topmost gap only.
        for (int i = 0; i < this.etInputs.size(); i++) {
            if (this.ignoreIndex.contains(Integer.valueOf(i))) {
                EditText eInput = this.etInputs.get(i);
                String tempStr = eInput.getText().toString();
                if (TextUtils.isEmpty(tempStr)) {
                    centerToast("有必填项未填写");
                    // getTop is relative to the field's parent, so the scroll target is only exact
                    // when the field sits directly in the scroll content.
                    int topY = eInput.getTop();
                    this.scrollView.smoothScrollTo(0, topY);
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
     * Opens a year-month picker limited to a fixed start and the current month, with the current
     * month preselected, anchored to etMonth.
     */
    public void onSelectDate(View view) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        Calendar m = Calendar.getInstance();
        m.setTime(new Date());
        m.add(2, -1);
        Date dBefore = m.getTime();
        String defSelDate = df.format(dBefore);
        String[] strings = defSelDate.split("-");
        Date curDate = new Date(System.currentTimeMillis());
        String curDateStr = getTimes(curDate);
        int year = Integer.parseInt(curDateStr.split("-")[0]);
        // Subtracting 1 turns the 1-based month text into Calendar's 0-based month, so
        // finalEndDate is the first day of the current month.
        int month = Integer.parseInt(curDateStr.split("-")[1]) - 1;
        Calendar finalStartDate = Calendar.getInstance();
        finalStartDate.set(2017, 0, 1);
        Calendar finalEndDate = Calendar.getInstance();
        finalEndDate.set(year, month, 1);
        Calendar lastDateCalendar = Calendar.getInstance();
        // Passes the previous month's 1-based number as a 0-based month, which lands on the
        // current month: in month 5 the string is "…-04" and set(year, 4, 1) is month 5. In month
        // 1 the string is the prior year's "12", which rolls over to January of the current year.
        lastDateCalendar.set(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]), 1);
        this.pvTime = getPvTime(lastDateCalendar, finalStartDate, finalEndDate);
        this.pvTime.show(this.etMonth);
    }

    private TimePickerView getPvTime(Calendar defDate, Calendar startDate, Calendar endDate) {
        // When a month is picked, the text is written into the view given to show (etMonth).
        // curMonth and the hints are then recomputed, and the last report is fetched again so the
        // contact fields refresh. Only the year and month columns are shown.
        return new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView btn = (TextView) v;
                btn.setText(AddBaiHuLianDianActivity.this.getTimes(date));
                AddBaiHuLianDianActivity addBaiHuLianDianActivity = AddBaiHuLianDianActivity.this;
                addBaiHuLianDianActivity.curMonth = Integer.parseInt(addBaiHuLianDianActivity.getTimes(date).split("-")[1]);
                AddBaiHuLianDianActivity.this.initEditHint();
                T_User user = ConfigData.getCurrentUser();
                AddBaiHuLianDianActivity.this.findLastPresenter.findLast(user.getEntId());
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setLabel("年", "月", "日", "时", "", "").isCenterLabel(true).setDividerColor(-12303292).setContentSize(21).setDate(defDate).setRangDate(startDate, endDate).setDecorView(null).build();
    }

    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Order of checks: login first (offering the login screen), then an enterprise id, then
     * required fields. The presenter is called only when all three pass.
     */
    public void onCommit(View view) {
        T_User user = ConfigData.getCurrentUser();
        if (TextUtils.isEmpty(user.getJwtToken())) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("提示");
            alertDialog.setMessage("您尚未登录，是否去登录");
            alertDialog.setButton(-2, "取消", (dialog, which) -> {
            });
            alertDialog.setButton(-1, "去登录", (dialog, which) -> {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // Starts login with request code 302; this class does not handle that result, so
                // the form is not refilled after login.
                startActivityForResult(loginIntent, 302);
            });
            alertDialog.show();
            return;
        }
        String entId = user.getEntId();
        if (TextUtils.isEmpty(entId)) {
            showToast("只有企业用户才能填报");
        } else if (justInput()) {
        } else {
            // All values are sent as raw text with no trimming or number parsing. etItem1_09 to
            // etItem1_11 map to the policy and suggestion keys.
            HashMap<String, Object> map = new HashMap<>();
            map.put("entId", user.getEntId());
            map.put("monthStr", this.etMonth.getText().toString());
            map.put("entName", this.etEntName.getText().toString());
            map.put("linkName", this.etEntContact.getText().toString());
            map.put("linkPhone", this.etEntPhone.getText().toString());
            map.put("introduction", this.etEntIntro.getText().toString());
            map.put("lastOutput", this.etItem1_01.getText().toString());
            map.put("lastOutputRate", this.etItem1_02.getText().toString());
            map.put("output", this.etItem1_03.getText().toString());
            map.put("outputRate", this.etItem1_04.getText().toString());
            map.put("totalLastOutput", this.etItem1_05.getText().toString());
            map.put("totalLastOutputRate", this.etItem1_06.getText().toString());
            map.put("totalOutput", this.etItem1_07.getText().toString());
            map.put("totalOutputRate", this.etItem1_08.getText().toString());
            map.put("declarePolicy", this.etItem1_09.getText().toString());
            map.put("draftDeclarePolicy", this.etItem1_10.getText().toString());
            map.put("suggestions", this.etItem1_11.getText().toString());
            this.baiHuAddPresenter.baiHuAdd(map);
        }
    }

    @Override
    public void findLastSuccess(final ExtendMap<String, Object> result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AddBaiHuLianDianActivity.this.etEntName.setText(result.getString("entName"));
                AddBaiHuLianDianActivity.this.etEntContact.setText(result.getString("linkName"));
                AddBaiHuLianDianActivity.this.etEntPhone.setText(result.getString("linkPhone"));
                AddBaiHuLianDianActivity.this.etEntIntro.setText(result.getString("introduction"));
            }
        });
    }

    @Override
    public void baiHuAddSuccess(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AddBaiHuLianDianActivity.this.centerToast("填报成功");
                AddBaiHuLianDianActivity addBaiHuLianDianActivity = AddBaiHuLianDianActivity.this;
                // Returns result code 301 with the original intent so the caller can tell a report
                // was saved.
                addBaiHuLianDianActivity.setResult(301, addBaiHuLianDianActivity.getIntent());
                AddBaiHuLianDianActivity.this.finish();
            }
        });
    }

    @Override
    public void isFocusEntpriseSuccess(final String result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AddBaiHuLianDianActivity.this.isFocusEnt = result;
                if (!AddBaiHuLianDianActivity.this.isFocusEnt.equals("0")) {
                    T_User user = ConfigData.getCurrentUser();
                    if (!TextUtils.isEmpty(user.getJwtToken())) {
                    }
                }
            }
        });
    }

    /**
     * Loading callbacks are no-ops, so no progress indicator appears during the requests.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(final String errorMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AddBaiHuLianDianActivity.this.showToast(errorMsg);
            }
        });
    }
}
