/*
 * Shows one monitoring record, fetched by the id passed in the launching intent, and can submit
 * the form as a new record. FindMonitorByIdPresenter returns a map whose string values fill the
 * text fields and whose infoObject list ticks the matching radio buttons and checkboxes. onCommit
 * first checks that the etInputs entries outside ignoreIndex are non-empty, then copies every text
 * field into a keyed map with the current user's entId and hands it to addMonitorPresenter. Both
 * presenters answer through the view interfaces this class implements, and each success callback
 * moves its UI work onto the main thread.
 */
package io.dcloud.H5007F8C6.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.addMonitor.AddMonitorPresenter;
import io.dcloud.H5007F8C6.mvp.addMonitor.AddMonitorView;
import io.dcloud.H5007F8C6.mvp.findMonitorById.FindMonitorByIdPresenter;
import io.dcloud.H5007F8C6.mvp.findMonitorById.FindMonitorByIdView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MonitoringInfoActivity extends BaseActivity implements AddMonitorView, FindMonitorByIdView {
    @BindView(R.id.et_00)
    EditText et_00;
    @BindView(R.id.et_01)
    EditText et_01;
    @BindView(R.id.et_02)
    EditText et_02;
    @BindView(R.id.et_03)
    EditText et_03;
    @BindView(R.id.et_04)
    EditText et_04;
    @BindView(R.id.et_05)
    EditText et_05;
    @BindView(R.id.et_06)
    EditText et_06;
    @BindView(R.id.et_07)
    EditText et_07;
    @BindView(R.id.et_08)
    EditText et_08;
    @BindView(R.id.et_09)
    EditText et_09;
    @BindView(R.id.et_10)
    EditText et_10;
    @BindView(R.id.et_11)
    EditText et_11;
    @BindView(R.id.et_12)
    EditText et_12;
    @BindView(R.id.et_13)
    EditText et_13;
    @BindView(R.id.et_14)
    EditText et_14;
    @BindView(R.id.et_15)
    EditText et_15;
    @BindView(R.id.et_16)
    EditText et_16;
    @BindView(R.id.et_17)
    EditText et_17;
    @BindView(R.id.et_18)
    EditText et_18;
    @BindView(R.id.et_19)
    EditText et_19;
    @BindView(R.id.et_19_1)
    EditText et_19_1;
    @BindView(R.id.et_19_2)
    EditText et_19_2;
    @BindView(R.id.et_20)
    EditText et_20;
    @BindView(R.id.et_21)
    EditText et_21;
    @BindView(R.id.et_21_1)
    EditText et_21_1;
    @BindView(R.id.et_21_2)
    EditText et_21_2;
    @BindView(R.id.et_22)
    EditText et_22;
    @BindView(R.id.et_23)
    EditText et_23;

    @BindView(R.id.rg_24)
    RadioGroup rg_24;
    @BindView(R.id.rg_26)
    RadioGroup rg_26;
    @BindView(R.id.rg_27)
    RadioGroup rg_27;
    @BindView(R.id.rg_28)
    RadioGroup rg_28;
    @BindView(R.id.rg_29)
    RadioGroup rg_29;

    @BindView(R.id.rb_24_1)
    RadioButton rb_24_1;
    @BindView(R.id.rb_24_2)
    RadioButton rb_24_2;
    @BindView(R.id.rb_26_1)
    RadioButton rb_26_1;
    @BindView(R.id.rb_26_2)
    RadioButton rb_26_2;
    @BindView(R.id.rb_26_3)
    RadioButton rb_26_3;
    @BindView(R.id.rb_26_4)
    RadioButton rb_26_4;
    @BindView(R.id.rb_27_1)
    RadioButton rb_27_1;
    @BindView(R.id.rb_27_2)
    RadioButton rb_27_2;
    @BindView(R.id.rb_27_3)
    RadioButton rb_27_3;
    @BindView(R.id.rb_27_4)
    RadioButton rb_27_4;
    @BindView(R.id.rb_27_5)
    RadioButton rb_27_5;
    @BindView(R.id.rb_28_1)
    RadioButton rb_28_1;
    @BindView(R.id.rb_28_2)
    RadioButton rb_28_2;
    @BindView(R.id.rb_29_1)
    RadioButton rb_29_1;
    @BindView(R.id.rb_29_2)
    RadioButton rb_29_2;
    @BindView(R.id.rb_29_3)
    RadioButton rb_29_3;
    @BindView(R.id.rb_29_4)
    RadioButton rb_29_4;
    @BindView(R.id.rb_29_5)
    RadioButton rb_29_5;

    @BindView(R.id.cb_25_1)
    CheckBox cb_25_1;
    @BindView(R.id.cb_25_2)
    CheckBox cb_25_2;
    @BindView(R.id.cb_25_3)
    CheckBox cb_25_3;
    @BindView(R.id.cb_25_4)
    CheckBox cb_25_4;

    /**
     * Fields checked by justInput and made non-clickable in initView, addressed by position; the
     * positions in ignoreIndex refer to this array.
     */
    EditText[] etInputs;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Can hold a year-month picker of the kind built by getPvTime.
     */
    TimePickerView pvTime;

    /**
     * Created and attached in initData; onCommit depends on that having happened, or the call
     * would hit a null presenter.
     */
    AddMonitorPresenter addMonitorPresenter;
    /**
     * Positions in etInputs that justInput lets stay empty, so only the other entries are
     * required.
     */
    List<Integer> ignoreIndex = Arrays.asList(18, 19, 20, 21);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitoring_info;
    }

    /**
     * Record id taken from the intent extras in initView and passed to findMonitorById in
     * initData; if it is still null at that point, null is what gets requested.
     */
    private String id;

    @Override
    public void initView() {
        // Tapping a RadioButton or CheckBox only toggles it through its click handling, so turning
        // clicks off stops the user from changing answers, while findMonitorByIdSuccess can still
        // tick them with setChecked.
        rg_24.setClickable(false);
        rb_24_1.setClickable(false);
        rb_24_2.setClickable(false);
        cb_25_1.setClickable(false);
        cb_25_2.setClickable(false);
        cb_25_3.setClickable(false);
        cb_25_4.setClickable(false);
        rg_26.setClickable(false);
        rb_26_1.setClickable(false);
        rb_26_2.setClickable(false);
        rb_26_3.setClickable(false);
        rb_26_4.setClickable(false);
        rg_27.setClickable(false);
        rb_27_1.setClickable(false);
        rb_27_2.setClickable(false);
        rb_27_3.setClickable(false);
        rb_27_4.setClickable(false);
        rb_27_5.setClickable(false);
        rg_28.setClickable(false);
        rb_28_1.setClickable(false);
        rb_28_2.setClickable(false);
        rg_29.setClickable(false);
        rb_29_1.setClickable(false);
        rb_29_2.setClickable(false);
        rb_29_3.setClickable(false);
        rb_29_4.setClickable(false);
        rb_29_5.setClickable(false);
        // Requires the launching intent to carry extras; with no extras bundle, getExtras()
        // returns null and this call throws.
        id = getIntent().getExtras().getString("id");
        setToolbar(toolbar, tvTitle, "监测");
        // Status bar turns white with dark icons, and fitsSystemWindows keeps the content from
        // drawing under it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        et_00.setClickable(false);
        // Applies the same setting to every entry in etInputs, in array order.
        for (int i = 0; i < etInputs.length; i++) {
            etInputs[i].setClickable(false);
        }
    }

    /**
     * Returns true, after showing a "required field missing" toast, as soon as the first
     * non-ignored field is empty, so only one toast appears even when several are blank; returns
     * false when all required fields have text. For example, an empty field at index 19 is
     * skipped, while one at index 3 stops the loop there.
     */
    private boolean justInput() {
        for (int i = 0; i < etInputs.length; i++) {
            // List.contains on the boxed index, so 18 to 21 pass unchecked whatever they hold.
            if (!ignoreIndex.contains(i)) {
                EditText e = etInputs[i];
                String tempStr = e.getText().toString();
                // isEmpty treats only a zero-length string as missing; a field holding just spaces
                // counts as filled.
                if (TextUtils.isEmpty(tempStr)) {
                    centerToast("有必填项未填写");
                    return true;
                }
            }
        }
        return false;
    }

    public void onSelectDate(View view) {
    }

    /**
     * Builds a picker that shows only the year and month columns (the first two flags of setType)
     * and limits choices to startDate to endDate, with defDate preselected. On confirm, the chosen
     * date is formatted by getTimes and written into the view the picker was opened from.
     */
    private TimePickerView getPvTime(Calendar defDate, Calendar startDate, Calendar endDate) {
        return new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The view handed to the listener must be a TextView, since the result is written
                // into it directly.
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "", "").isCenterLabel(true)
                .setDividerColor(Color.DKGRAY).setContentSize(21)
                .setDate(defDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Reduces a Date to year and month only; a date in the third month gives the four-digit year,
     * a hyphen and "03". Day and time are dropped.
     */
    private String getTimes(Date date) {//自动转化日期type
        // A new SimpleDateFormat on each call, since instances of that class keep internal state
        // between uses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Submits the whole form as a new monitoring entry; nothing is sent when validation fails.
     */
    public void onCommit(View view) {
        // justInput has already shown the toast, so returning here is all that is left to do.
        if (justInput()) return;

        // The enterprise id comes from the stored current user, so a user must be set before this
        // runs.
        T_User user = ConfigData.getCurrentUser();
        // Keys here mirror those read in findMonitorByIdSuccess, so a loaded record can be sent
        // back unchanged, apart from fixedAmount, monthChangeAmount and the choice answers.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entId", user.getEntId());
        map.put("monthsStr", et_00.getText().toString());
        map.put("outputAmount", et_01.getText().toString());
        map.put("totalOutputAmount", et_02.getText().toString());
        map.put("outputRate", et_03.getText().toString());
        map.put("totalOutputRate", et_04.getText().toString());
        map.put("saleAmount", et_05.getText().toString());
        map.put("totalSaleAmount", et_06.getText().toString());
        map.put("saleRate", et_07.getText().toString());
        map.put("totalSaleRate", et_08.getText().toString());
        map.put("exitAmount", et_09.getText().toString());
        map.put("totalExitAmount", et_10.getText().toString());
        map.put("exitRate", et_11.getText().toString());
        map.put("totalExitRate", et_12.getText().toString());
        map.put("capacityRate", et_13.getText().toString());
        map.put("eletricQuantity", et_14.getText().toString());
        map.put("totalEletricQuantity", et_15.getText().toString());
        map.put("eletricRate", et_16.getText().toString());
        map.put("totalEletricRate", et_17.getText().toString());
        map.put("monthIncome", et_18.getText().toString());
        map.put("incomeAmount", et_19.getText().toString());
        map.put("monthIncomeRate", et_19_1.getText().toString());
        map.put("incomeRate", et_19_2.getText().toString());
        map.put("monthProfit", et_20.getText().toString());
        map.put("profitAmount", et_21.getText().toString());
        map.put("monthProfitRate", et_21_1.getText().toString());
        map.put("profitRate", et_21_2.getText().toString());
        // These two keys always go out as empty strings; no field on this screen feeds them.
        map.put("fixedAmount", "");
        map.put("monthChangeAmount", "");
        map.put("achievement", et_22.getText().toString());
        map.put("question", et_23.getText().toString());
        // No result comes back here; on success the presenter calls addMonitorSuccess.
        addMonitorPresenter.addMonitor(map);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The base class's setup runs first, before either presenter exists.
        super.initData(savedInstanceState);
        // Kept in a field because onCommit needs it later; the lookup presenter below is local
        // since it is used only once here.
        addMonitorPresenter = new AddMonitorPresenter();
        addMonitorPresenter.attachView(this);
        FindMonitorByIdPresenter findMonitorByIdPresenter = new FindMonitorByIdPresenter();
        findMonitorByIdPresenter.attachView(this);
        // Starts the load; its result arrives in findMonitorByIdSuccess.
        findMonitorByIdPresenter.findMonitorById(id);

    }

    @Override
    public void addMonitorSuccess(String msg) {
        // Presenter callbacks may arrive off the main thread, and toasts and finish() belong on
        // it; runOnUiThread runs the code at once if already there, otherwise posts it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                centerToast("填报成功");
                // Closes the screen after a successful submit, returning to the previous activity.
                finish();
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void findMonitorByIdSuccess(ExtendMap<String, Object> result) {
        // Every widget update goes inside this one Runnable so it all runs on the UI thread
        // together.
        runOnUiThread(() -> {
            et_00.setText(result.getString("monthsStr"));
            et_01.setText(result.getString("outputAmount"));
            et_02.setText(result.getString("totalOutputAmount"));
            et_03.setText(result.getString("outputRate"));
            et_04.setText(result.getString("totalOutputRate"));
            et_05.setText(result.getString("saleAmount"));
            et_06.setText(result.getString("totalSaleAmount"));
            et_07.setText(result.getString("saleRate"));
            et_08.setText(result.getString("totalSaleRate"));
            et_09.setText(result.getString("exitAmount"));
            et_10.setText(result.getString("totalExitAmount"));
            et_11.setText(result.getString("exitRate"));
            et_12.setText(result.getString("totalExitRate"));
            et_13.setText(result.getString("capacityRate"));
            et_14.setText(result.getString("eletricQuantity"));
            et_15.setText(result.getString("totalEletricQuantity"));
            et_16.setText(result.getString("eletricRate"));
            et_17.setText(result.getString("totalEletricRate"));
            et_18.setText(result.getString("monthIncome"));
            et_19.setText(result.getString("incomeAmount"));
            et_19_1.setText(result.getString("monthIncomeRate"));
            et_19_2.setText(result.getString("incomeRate"));
            et_20.setText(result.getString("monthProfit"));
            et_21.setText(result.getString("profitAmount"));
            et_21_1.setText(result.getString("monthProfitRate"));
            et_21_2.setText(result.getString("profitRate"));
            et_22.setText(result.getString("achievement"));
            et_23.setText(result.getString("question"));
            // A serialized list of answers to the multiple-choice questions; when absent or empty,
            // all choice controls keep their current state.
            String infoObject = result.getString("infoObject");
            if (!TextUtils.isEmpty(infoObject)) {
                // Parsed into one map per question, in question order; the list position, not any
                // key, picks which control group is set.
                List<ExtendMap<String, Object>> companies = ResponseParse.parseMapListData(infoObject);
                for (int i = 0; i < companies.size(); i++) {
                    ExtendMap<String, Object> tempMap = companies.get(i);
                    // Null or empty entries are skipped, but they still use up a position, so
                    // later answers stay lined up with their groups.
                    if (tempMap == null || tempMap.size() == 0) continue;
                    tempMap.getString("questionKey");
                    // Keeps the text before the first dot as the option letter; "B.some text"
                    // gives "B". A letter with no matching case leaves the group unchanged.
                    String item = tempMap.getString("question").split("\\.")[0];
                    // Positions 0 to 5 map to groups 24 to 29 in order; any later entries are
                    // ignored.
                    switch (i) {
                        case 0:
                            switch (item) {
                                case "A":
                                    rb_24_1.setChecked(true);
                                    break;
                                case "B":
                                    rb_24_2.setChecked(true);
                                    break;
                            }
                            break;
                        // Group 25 uses checkboxes, but this branch sets one box per entry, so
                        // ticking more than one would take several entries at this position.
                        case 1:
                            switch (item) {
                                case "A":
                                    cb_25_1.setChecked(true);
                                    break;
                                case "B":
                                    cb_25_2.setChecked(true);
                                    break;
                                case "C":
                                    cb_25_3.setChecked(true);
                                    break;
                                case "D":
                                    cb_25_4.setChecked(true);
                                    break;
                            }
                            break;
                        // Groups 26 to 29 are radio groups, so checking one option here unchecks
                        // any other option in the same group.
                        case 2:
                            switch (item) {
                                case "A":
                                    rb_26_1.setChecked(true);
                                    break;
                                case "B":
                                    rb_26_2.setChecked(true);
                                    break;
                                case "C":
                                    rb_26_3.setChecked(true);
                                    break;
                                case "D":
                                    rb_26_4.setChecked(true);
                                    break;
                            }
                            break;
                        case 3:
                            switch (item) {
                                case "A":
                                    rb_27_1.setChecked(true);
                                    break;
                                case "B":
                                    rb_27_2.setChecked(true);
                                    break;
                                case "C":
                                    rb_27_3.setChecked(true);
                                    break;
                                case "D":
                                    rb_27_4.setChecked(true);
                                    break;
                                case "E":
                                    rb_27_5.setChecked(true);
                                    break;
                            }
                            break;
                        case 4:
                            switch (item) {
                                case "A":
                                    rb_28_1.setChecked(true);
                                    break;
                                case "B":
                                    rb_28_2.setChecked(true);
                                    break;
                            }
                            break;
                        case 5:
                            switch (item) {
                                case "A":
                                    rb_29_1.setChecked(true);
                                    break;
                                case "B":
                                    rb_29_2.setChecked(true);
                                    break;
                                case "C":
                                    rb_29_3.setChecked(true);
                                    break;
                                case "D":
                                    rb_29_4.setChecked(true);
                                    break;
                                case "E":
                                    rb_29_5.setChecked(true);
                                    break;
                            }
                            break;
                    }
                }
            }
        });
    }
}
