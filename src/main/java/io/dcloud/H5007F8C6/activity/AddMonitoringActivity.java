/*
 * Lets a logged-in enterprise user report one month of monitoring figures plus six supply-chain
 * and export survey answers, then submit them. On start, initView fills the month field with last
 * month, sets the survey listeners and shows a notice dialog, and initData attaches two presenters
 * and, if a token exists, fetches the last record, whose success callback rewrites the field hints
 * for curMonth and may relax some required fields. Choosing another month in the picker updates
 * curMonth and fetches again. onCommit checks login, runs justInput over etInputs except the
 * indexes in ignoreIndex, and sends one map to addMonitor. Success returns result code 301 and
 * closes the screen.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.bean.InfoObject;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.addMonitor.AddMonitorPresenter;
import io.dcloud.H5007F8C6.mvp.addMonitor.AddMonitorView;
import io.dcloud.H5007F8C6.mvp.findLastMonitor.FindLastMonitorPresenter;
import io.dcloud.H5007F8C6.mvp.findLastMonitor.FindLastMonitorView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddMonitoringActivity extends BaseActivity implements FindLastMonitorView,AddMonitorView{

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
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
    @BindView(R.id.cb_25_1)
    CheckBox cb_25_1;
    @BindView(R.id.cb_25_2)
    CheckBox cb_25_2;
    @BindView(R.id.cb_25_3)
    CheckBox cb_25_3;
    @BindView(R.id.cb_25_4)
    CheckBox cb_25_4;
    @BindView(R.id.rg_26)
    RadioGroup rg_26;
    @BindView(R.id.rg_27)
    RadioGroup rg_27;
    @BindView(R.id.rg_28)
    RadioGroup rg_28;
    @BindView(R.id.rg_29)
    RadioGroup rg_29;

    @BindView(R.id.tv_18)
    TextView tv_18;
    @BindView(R.id.tv_19)
    TextView tv_19;
    @BindView(R.id.tv_19_1)
    TextView tv_19_1;
    @BindView(R.id.tv_19_2)
    TextView tv_19_2;
    @BindView(R.id.tv_20)
    TextView tv_20;
    @BindView(R.id.tv_21)
    TextView tv_21;
    @BindView(R.id.tv_21_1)
    TextView tv_21_1;
    @BindView(R.id.tv_21_2)
    TextView tv_21_2;

    /**
     * Fields checked in order by justInput; position i in this array is what ignoreIndex refers
     * to.
     */
    EditText[] etInputs;

    /**
     * Indexes of etInputs that may be left empty; entries are only ever added, so once skipped an
     * index stays skipped for the life of the screen.
     */
    List<Integer> ignoreIndex=new ArrayList<>();
    TimePickerView pvTime;
    /**
     * Month number (1 to 12) the hints refer to; starts as last month and follows the picker.
     */
    int curMonth=1;

    /**
     * Each survey answer holds the text of the chosen radio button, or an empty string until one
     * is chosen, and is sent as that text.
     */
    private String itemStr24="";
    /**
     * One slot per checkbox of question 25, in checkbox order; a slot holds the box text while it
     * is checked and an empty string otherwise.
     */
    private String[] itemStr25s ={"","","",""};
    private String itemStr26="";
    private String itemStr27="";
    private String itemStr28="";
    private String itemStr29="";

    FindLastMonitorPresenter findLastMonitorPresenter;
    AddMonitorPresenter addMonitorPresenter;

    /**
     * Copied from the last-record lookup; "0" makes the income and profit labels lose their
     * drawables and widens ignoreIndex.
     */
    private String isFocusEnt="0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_monitoring;
    }

    @Override
    public void initView() {
        setToolbar(toolbar,tvTitle,"监测数据填报");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Calendar.add rolls the year back when needed, so in January the field shows December of
        // the previous year and curMonth becomes 12.
        SimpleDateFormat month_format=new SimpleDateFormat("yyyy-MM");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String lastMonth=month_format.format(m);
        et_00.setText(lastMonth);
        curMonth=Integer.parseInt(lastMonth.split("-")[1]);
        // Initial optional set: indexes 0 to 4 and 13 to 17 stay required, all others listed here
        // may be blank.
        ignoreIndex.addAll(Arrays.asList(5,6,7,8,9,10,11,12,
                18,19,20,21,22,23,24,25,26,27));

        rg_24.setOnCheckedChangeListener((group, checkedId) -> {
            // Reads the label of the checked button rather than its id, so the stored answer
            // depends on the button text in the layout.
            RadioButton radioButton=findViewById(group.getCheckedRadioButtonId());
            String itemStr=radioButton.getText().toString();
            itemStr24=itemStr;
        });

        cb_25_1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                String itemStr=buttonView.getText().toString();
                itemStr25s[0]=itemStr;
            }else {
                itemStr25s[0]="";
            }
        });

        cb_25_2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                String itemStr=buttonView.getText().toString();
                itemStr25s[1]=itemStr;
            }else {
                itemStr25s[1]="";
            }
        });

        cb_25_3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                String itemStr=buttonView.getText().toString();
                itemStr25s[2]=itemStr;
            }else {
                itemStr25s[2]="";
            }
        });

        cb_25_4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                String itemStr=buttonView.getText().toString();
                itemStr25s[3]=itemStr;
            }else {
                itemStr25s[3]="";
            }
        });

        rg_26.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton=findViewById(group.getCheckedRadioButtonId());
            String itemStr=radioButton.getText().toString();
            itemStr26=itemStr;
        });

        rg_27.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton=findViewById(group.getCheckedRadioButtonId());
            String itemStr=radioButton.getText().toString();
            itemStr27=itemStr;
        });

        rg_28.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton=findViewById(group.getCheckedRadioButtonId());
            String itemStr=radioButton.getText().toString();
            itemStr28=itemStr;
        });

        rg_29.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton=findViewById(group.getCheckedRadioButtonId());
            String itemStr=radioButton.getText().toString();
            itemStr29=itemStr;
        });


        // Notice with a single positive button that only dismisses; it appears on every opening of
        // the screen.
        AlertDialog dialog=new AlertDialog.Builder(this).create();
        dialog.setTitle("温馨提示");
        dialog.setMessage("填报数据仅供决策参考，不与其它渠道数据挂钩，请如实提报。");
        dialog.setButton(AlertDialog.BUTTON_POSITIVE,"已知晓，立即填报",(dialog1, which) -> {
            dialog1.dismiss();
        });
        dialog.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both presenters are attached here before any callback can arrive; the lookup runs only
        // with a non-empty token, so without login the hints are not rewritten by
        // findLastMonitorSuccess.
        T_User user= ConfigData.getCurrentUser();
        findLastMonitorPresenter=new FindLastMonitorPresenter();
        findLastMonitorPresenter.attachView(this);
        if(!TextUtils.isEmpty(user.getJwtToken())){
            findLastMonitorPresenter.findLastMonitor(user.getEntId());
        }

        addMonitorPresenter=new AddMonitorPresenter();
        addMonitorPresenter.attachView(this);
    }

    /**
     * Returns true when a required field is empty, so callers abort on true. Walks etInputs from
     * index 0, skipping ignoreIndex, and stops at the first blank one: it shows a toast, scrolls
     * the ScrollView to that field's vertical position in the window, and except for index 0 makes
     * the field focusable and focuses it.
     */
    private boolean justInput(){
        for (int i=0;i<etInputs.length;i++){
            if (!ignoreIndex.contains(i)){
                EditText eInput=etInputs[i];
                String tempStr=eInput.getText().toString();
                if (TextUtils.isEmpty(tempStr)){
                    centerToast("有必填项未填写");
                    int[] location = new int[2];
                    eInput.getLocationInWindow(location);
                    scrollView.smoothScrollTo(0,location[1]);
                    if (i!=0){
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
     * Opens a year/month picker on et_00. The default is last month, the earliest choice is fixed
     * in 2017 and the latest is the current month.
     */
    public void onSelectDate(View view){
        SimpleDateFormat month_format=new SimpleDateFormat("yyyy-MM");
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.MONTH, -1);
        Date m = c.getTime();
        String[] defSelDate=month_format.format(m).split("-");
        Date curDate=new Date(System.currentTimeMillis());
        String curDateStr=getTimes(curDate);
        int year=Integer.parseInt(curDateStr.split("-")[0]);
        // Calendar months are 0-based while the "yyyy-MM" text is 1-based, so one is subtracted;
        // for "…-05" the bound uses index 4.
        int month=Integer.parseInt(curDateStr.split("-")[1])-1;

        Calendar finalStartDate= Calendar.getInstance();
        finalStartDate.set(2017,0,1);
        Calendar finalEndDate=Calendar.getInstance();
        finalEndDate.set(year,month, 1);
        Calendar lastDateCalendar= Calendar.getInstance();
        // Same 1-based to 0-based conversion for the default selection built from last month.
        lastDateCalendar.set(Integer.parseInt(defSelDate[0]),Integer.parseInt(defSelDate[1])-1,1);

        pvTime=getPvTime(lastDateCalendar,finalStartDate,finalEndDate);
        pvTime.show(et_00);
    }

    /**
     * Builds a picker that shows only the year and month columns. On selection it writes the
     * "yyyy-MM" text into the view it was shown on, updates curMonth and repeats the last-record
     * lookup, whose success refreshes the hints for the new month.
     */
    private TimePickerView getPvTime(Calendar defDate,Calendar startDate,Calendar endDate){
        return new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The view passed to show() comes back here, so this cast relies on the picker
                // being shown on a TextView such as et_00.
                TextView btn = (TextView) v;
                btn.setText(getTimes(date));
                curMonth=Integer.parseInt(getTimes(date).split("-")[1]);
                T_User user=ConfigData.getCurrentUser();
                findLastMonitorPresenter.findLastMonitor(user.getEntId());
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(defDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats as "yyyy-MM"; callers split on "-" and parse part 0 as year and part 1 as month.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Submission entry. Without a token it offers login (request code 302) and stops. Otherwise
     * justInput must pass, then every field and survey answer goes into one map, with the "entId"
     * of the current user, for addMonitor.
     */
    public void onCommit(View view){
        T_User user=ConfigData.getCurrentUser();

        if(TextUtils.isEmpty(user.getJwtToken())){
            AlertDialog dialog=new AlertDialog.Builder(this).create();
            dialog.setTitle("提示");
            dialog.setMessage("您尚未登录，是否去登录");
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE,"取消",(dialog1, which) -> {

            });
            dialog.setButton(AlertDialog.BUTTON_POSITIVE,"去登录",(dialog12, which) -> {
                Intent intent=new Intent(this,LoginActivity.class);
                startActivityForResult(intent,302);
            });
            dialog.show();
            return;
        }

        // Blank required fields stop the submission here, after the login check, so a logged-out
        // user sees the login prompt first.
        if (justInput()) return;

        HashMap<String,Object> map=new HashMap<>();
        map.put("entId",user.getEntId());
        map.put("monthsStr",et_00.getText().toString());
        map.put("outputAmount",et_01.getText().toString());
        map.put("totalOutputAmount",et_02.getText().toString());
        map.put("outputRate",et_03.getText().toString());
        map.put("totalOutputRate",et_04.getText().toString());
        map.put("saleAmount",et_05.getText().toString());
        map.put("totalSaleAmount",et_06.getText().toString());
        map.put("saleRate",et_07.getText().toString());
        map.put("totalSaleRate",et_08.getText().toString());
        map.put("exitAmount",et_09.getText().toString());
        map.put("totalExitAmount",et_10.getText().toString());
        map.put("exitRate",et_11.getText().toString());
        map.put("totalExitRate",et_12.getText().toString());
        map.put("capacityRate",et_13.getText().toString());
        map.put("eletricQuantity",et_14.getText().toString());
        map.put("totalEletricQuantity",et_15.getText().toString());
        map.put("eletricRate",et_16.getText().toString());
        map.put("totalEletricRate",et_17.getText().toString());
        map.put("monthIncome",et_18.getText().toString());
        map.put("incomeAmount",et_19.getText().toString());
        map.put("monthIncomeRate",et_19_1.getText().toString());
        map.put("incomeRate",et_19_2.getText().toString());
        map.put("monthProfit",et_20.getText().toString());
        map.put("profitAmount",et_21.getText().toString());
        map.put("monthProfitRate",et_21_1.getText().toString());
        map.put("profitRate",et_21_2.getText().toString());
        // These two keys are always sent as empty strings; no field on this screen supplies them.
        map.put("fixedAmount","");
        map.put("monthChangeAmount","");
        map.put("achievement",et_22.getText().toString());
        map.put("question",et_23.getText().toString());

        // Joins the texts of checked boxes with "|" in box order; with boxes 1 and 3 checked as
        // "A" and "C" it builds "A|C|".
        StringBuffer sb25=new StringBuffer();
        for (int i=0;i<itemStr25s.length;i++){
            if (!TextUtils.isEmpty(itemStr25s[i])){
                sb25.append(itemStr25s[i]);
                sb25.append("|");
            }
        }

        String itemStr25="";
        // Drops the trailing separator, turning "A|C|" into "A|C"; with nothing checked the answer
        // stays an empty string.
        if (!TextUtils.isEmpty(sb25.toString())) itemStr25=sb25.toString().substring(0,sb25.toString().length()-1);
        // Each InfoObject pairs a question's display text with its answer; the order here is the
        // numbering 1 to 6 shown in the questions.
        List<InfoObject> infoObjectList=new ArrayList<>();
        infoObjectList.add(new InfoObject("1、受国际形势影响，目前本企业供应链是否正常？",itemStr24));
        infoObjectList.add(new InfoObject("2、如上题为不正常，则供应链存在的问题主要是哪些方面？",itemStr25));
        infoObjectList.add(new InfoObject("3、受影响的供应链是否有替代的可能？",itemStr26));
        infoObjectList.add(new InfoObject("4、如供应链不正常，预计影响本企业生产下降程度。",itemStr27));
        infoObjectList.add(new InfoObject("5、目前本企业出口是否受到影响？",itemStr28));
        infoObjectList.add(new InfoObject("6、如上题为受到影响，预计影响本企业出口下降程度。",itemStr29));
        map.put("infoObject",infoObjectList);

        addMonitorPresenter.addMonitor(map);
    }

    @Override
    public void findLastMonitorSuccess(ExtendMap<String, Object> result) {
        // Posts the UI changes to the main thread, since the presenter may call back from another
        // thread.
        runOnUiThread(() -> {
            et_01.setHint("请填报"+ curMonth +"月份的产值");
            et_02.setHint("请填报截止"+ curMonth +"月份的累计产值");
            et_03.setHint("请填报"+ curMonth +"月份的增速");
            et_04.setHint("请填报截止"+ curMonth +"月份的累计增速");
            et_05.setHint("请填报"+ curMonth +"月份的销售产值");
            et_06.setHint("请填报截止"+ curMonth +"月份的累计销售产值");
            et_07.setHint("请填报"+ curMonth +"月份的增速");
            et_08.setHint("请填报截止"+ curMonth +"月份的累计增速");
            et_09.setHint("请填报"+ curMonth +"月份的出口交货值");
            et_10.setHint("请填报截止"+ curMonth +"月份的累计出口交货值");
            et_11.setHint("请填报"+ curMonth +"月份的增速");
            et_12.setHint("请填报截止"+ curMonth +"月份的累计增速");
            et_13.setHint("请填报"+ curMonth +"月份的设备生产能力利用率");
            et_14.setHint("请填报" + curMonth + "月份的总电量");
            et_15.setHint("请填报截止" + curMonth + "月份的总电量");
            et_16.setHint("请填报"+ curMonth +"月份的增速");
            et_17.setHint("请填报截止"+ curMonth +"月份的累计增速");
            // Income and profit hints refer to the month before curMonth, wrapping January to 12:
            // curMonth 5 gives 4, curMonth 1 gives 12.
            et_18.setHint("请填报" + (((curMonth-1)==0)?12:(curMonth-1)) + "月份的营业收入");

            et_19.setHint("请填报截止" + (((curMonth-1)==0)?12:(curMonth-1)) + "月份的总营业收入");
            et_19_1.setHint("请填报" + (((curMonth-1)==0)?12:(curMonth-1)) + "月份的增速");
            et_19_2.setHint("请填报截止" + (((curMonth-1)==0)?12:(curMonth-1)) + "月份的累计增速");
            et_20.setHint("请填报截止" + (((curMonth-1)==0)?12:(curMonth-1)) + "月份的利润总额累计");
            et_21.setHint("请填报截止" + (((curMonth-1)==0)?12:(curMonth-1)) + "月份的利润总额累计增速");
            et_21_1.setHint("请填报" + (((curMonth-1)==0)?12:(curMonth-1)) + "月份的增速");
            et_21_2.setHint("请填报截止" + (((curMonth-1)!=0)?(curMonth-1):12) + "月份的累计增速");

            et_22.setHint("请填写生产经营成绩和亮点");
            et_23.setHint("请填写当前困难与问题");

            // The value from the latest lookup replaces the previous one each time a month is
            // picked.
            isFocusEnt=result.getString("isFocusEnt");

            // Only the "0" case changes anything; another value leaves the drawables and
            // ignoreIndex as they are, and a later "0" does not undo earlier additions.
            if (isFocusEnt.equals("0")){
                tv_18.setCompoundDrawables(null,null,null,null);
                tv_19.setCompoundDrawables(null,null,null,null);
                tv_19_1.setCompoundDrawables(null,null,null,null);
                tv_19_2.setCompoundDrawables(null,null,null,null);
                tv_20.setCompoundDrawables(null,null,null,null);
                tv_21.setCompoundDrawables(null,null,null,null);
                tv_21_1.setCompoundDrawables(null,null,null,null);
                tv_21_2.setCompoundDrawables(null,null,null,null);
                // Marks indexes 18 to 25 as ones justInput skips.
                Integer[] tempIgnore={18,19,20,21,22,23,24,25};
                List arrList = Arrays.asList(tempIgnore);
                ignoreIndex.addAll(arrList);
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
    public void addMonitorSuccess(String msg) {
        runOnUiThread(() -> {
            centerToast("填报成功");
            // Returns the launching intent unchanged with result code 301 so the caller can react
            // to a successful report.
            setResult(301,getIntent());
            finish();
        });
    }

    @Override
    public void showError(String errorMsg) {
        // Errors from either presenter end here and are shown as a toast on the main thread; the
        // form stays open for another attempt.
        runOnUiThread(() -> {
            centerToast(errorMsg);
        });
    }
}
