/*
 * Bottom-anchored dialog with two lists: the next five calendar days, each with a weekday suffix,
 * and four fixed time ranges. onCreate loads the layout, wires the confirm and close buttons, then
 * calls initAdapter. initAdapter builds the day strings and adds click listeners that copy the
 * clicked row's text into selText and selText2. Confirm keeps the dialog open until both fields
 * are non-empty and shows showText as a toast while either is missing. Once both are set, it
 * passes two joined forms of the choice to the registered DialogCallback and dismisses, so
 * setSelTextCallback must be called before confirm is tapped.
 */
package io.dcloud.H5007F8C6.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.adapter.TheRepairDialogAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTimeSelDialog extends AppCompatDialog {

    TextView tvOk;
    ImageView ivClose;
    ListView lvList;
    ListView lvList2;

    private TheRepairDialogAdapter theRepairDialogAdapter;
    private TheRepairDialogAdapter theRepairDialogAdapter2;

    /**
     * Toast text shown when confirm is pressed with a choice missing; the two-argument constructor
     * replaces it.
     */
    private String showText = "请选择日期和时间";

    /**
     * Text of the clicked day row, i.e. a yyyy-MM-dd date followed directly by its weekday suffix;
     * empty until a row in lvList is clicked.
     */
    String selText = "";
    /**
     * Text of the clicked time row, copied from texts2; empty until a row in lvList2 is clicked.
     */
    String selText2 = "";

    /**
     * initAdapter fills this with five entries, and positions in lvList index into it.
     */
    private List<String> datetimeList = new ArrayList<>();
    /**
     * Fixed time ranges for the second list; positions in lvList2 index this array directly.
     */
    private String[] texts2 = {"08:00-10:00","10:00-12:00","14:00-16:00","16:00-18:00"};

    private DialogCallback mDialogCallBack = null;
    private Context mContext;

    public DateTimeSelDialog(Context context) {
        super(context, R.style.commonDialogStyle);
        mContext = context;
    }

    public DateTimeSelDialog(Context context, String showText) {
        super(context, R.style.commonDialogStyle);
        mContext = context;
        this.showText = showText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_indoor_the_repair);

        //初始化界面控件
        tvOk = findViewById(R.id.dialog_indoor_the_repair_tv_ok);
        ivClose = findViewById(R.id.dialog_indoor_the_repair_iv_close);
        lvList = findViewById(R.id.dialog_indoor_the_repair_lv_list);
        lvList2 = findViewById(R.id.dialog_indoor_the_repair_lv_list2);

        getWindow().setGravity(Gravity.BOTTOM);    //此处可以设置dialog显示的位置
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //宽高

        // Both selections are required. The callback gets them joined by a space as the first
        // argument and by '&' as the second, e.g. the day text, then a space or '&', then
        // "08:00-10:00".
        tvOk.setOnClickListener((View view) -> {
            if(TextUtils.isEmpty(selText) || TextUtils.isEmpty(selText2)) {
                Toast.makeText(mContext, showText, Toast.LENGTH_SHORT).show();
                return;
            }
            if(mDialogCallBack != null) {
                mDialogCallBack.onSelText(selText+" "+selText2,selText+"&"+selText2);
            }
            dismiss();
        });

        ivClose.setOnClickListener((View view) -> dismiss());

        initAdapter();
    }

    /**
     * Builds both adapters and must run after onCreate has looked up the list views, because it
     * sets adapters and listeners on them.
     */
    private void initAdapter() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // The loop starts at 1, so today is left out: opened on a Monday, the list runs from
        // Tuesday to Saturday. Each pass creates a new Calendar, so offset i is added to the
        // current time rather than to the previous pass's date.
        for (int i = 1; i <=5 ; i++) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, i);
            // The formatted date goes to getWeek, which parses it back to find the weekday; the
            // suffix is then appended with no separator.
            String dateTimeStr = df.format(c.getTime());
            String weekStr = getWeek(dateTimeStr);
            datetimeList.add(dateTimeStr+weekStr);
        }
        // The adapter receives an array copy of the list, and the click listener reads selText
        // back from datetimeList at the same position.
        theRepairDialogAdapter = new TheRepairDialogAdapter(mContext, datetimeList.toArray(new String[datetimeList.size()]));
        lvList.setAdapter(theRepairDialogAdapter);
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            theRepairDialogAdapter.setCurItem(position);
            selText = datetimeList.get(position);
        });

        theRepairDialogAdapter2 = new TheRepairDialogAdapter(mContext, texts2);
        lvList2.setAdapter(theRepairDialogAdapter2);
        lvList2.setOnItemClickListener((parent, view, position, id) -> {
            theRepairDialogAdapter2.setCurItem(position);
            selText2 = texts2[position];
        });
    }
    /**
     * Builds the bracketed weekday label by parsing the string with the yyyy-MM-dd pattern;
     * Calendar.DAY_OF_WEEK then gives 1 for Sunday through 7 for Saturday, which picks the
     * character. If parsing fails, date stays null, cal keeps the current time, and the label
     * names today's weekday.
     */
    private String getWeek(String dateString) {
        String Week = "（周";

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            cal.setTime(new Date(date.getTime()));
        }
        int wek = cal.get(Calendar.DAY_OF_WEEK);

        switch (wek) {
            case 1:
                Week += "日";
                break;
            case 2:
                Week += "一";
                break;
            case 3:
                Week += "二";
                break;
            case 4:
                Week += "三";
                break;
            case 5:
                Week += "四";
                break;
            case 6:
                Week += "五";
                break;
            case 7:
                Week += "六";
                break;
            // Calendar.DAY_OF_WEEK only returns 1 to 7, so values from cal never reach this
            // branch.
            default:
                    Week += "周";
                break;
        }
        Week += "）";
        return Week;
    }

    public void setSelTextCallback(DialogCallback dialogCallBack ) {
        mDialogCallBack = dialogCallBack;
    }

    /**
     * Receives the chosen day and time slot in two forms: joined by a space and joined by '&'.
     */
    public interface DialogCallback {
        void onSelText(String text, String selText );
    }
}
