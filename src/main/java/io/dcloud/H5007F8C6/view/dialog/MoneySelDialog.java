/*
 * Single-list bottom dialog that lets the user pick one string from an array the caller supplies.
 * onCreate loads the layout and wires confirm and close. initAdapter then binds mTexts to the list
 * and copies the clicked row's text into selText. Confirm shows toastTitle while nothing is
 * chosen; otherwise it passes selText to the DialogCallback, if one is set, and dismisses.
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

/**
 * 缴费类型弹窗
 */
public class MoneySelDialog extends AppCompatDialog {

    TextView tvOk;
    ImageView ivClose;
    ListView lvList;

    private TheRepairDialogAdapter theRepairDialogAdapter;

    /**
     * Default toast text; only the three-argument constructor overrides it.
     */
    private String toastTitle = "请选择报修类型";

    /**
     * Empty until a row is clicked, and confirm checks for exactly that.
     */
    String selText = "";

    /**
     * Both constructors replace this default with the caller's array, so an instance built through
     * either one never shows these entries.
     */
    private String[] mTexts = {"供电照明","房屋主体","电梯","给排水设施","空调设备","游乐设备","消防设备","门禁及道闸","路面维修","其他公共维修"};

    private DialogCallback mDialogCallBack = null;
    private Context mContext;

    public MoneySelDialog(Context context, String dialogText, String[] texts) {
        super(context, R.style.commonDialogStyle);
        mContext = context;
        toastTitle = dialogText;
        mTexts = texts;
    }

    /**
     * This constructor keeps the default toast text.
     */
    public MoneySelDialog(Context context, String[] texts) {
        super(context, R.style.commonDialogStyle);
        mContext = context;
        mTexts = texts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_public_the_repair);

        //初始化界面控件
        tvOk = findViewById(R.id.dialog_the_repair_tv_ok);
        ivClose = findViewById(R.id.dialog_the_repair_iv_close);
        lvList = findViewById(R.id.dialog_the_repair_lv_list);

        getWindow().setGravity(Gravity.BOTTOM);    //此处可以设置dialog显示的位置
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //宽高

        // Confirm does nothing beyond the toast while selText is empty, so the dialog stays open.
        tvOk.setOnClickListener((View view) -> {
            if(TextUtils.isEmpty(selText)) {
                Toast.makeText(mContext, toastTitle, Toast.LENGTH_SHORT).show();
                return;
            }
            if(mDialogCallBack != null) {
                mDialogCallBack.onSelText(selText);
            }
            dismiss();
        });

        ivClose.setOnClickListener((View view) -> dismiss());

        initAdapter();
    }

    private void initAdapter() {
        theRepairDialogAdapter = new TheRepairDialogAdapter(mContext, mTexts);
        lvList.setAdapter(theRepairDialogAdapter);
        // Row positions index mTexts directly, and a later click overwrites the earlier choice.
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            theRepairDialogAdapter.setCurItem(position);
            selText = mTexts[position];
        });
    }



    public void setSelTextCallback(DialogCallback dialogCallBack ) {
        mDialogCallBack = dialogCallBack;
    }

    public interface DialogCallback {
        void onSelText(String text );
    }
}
