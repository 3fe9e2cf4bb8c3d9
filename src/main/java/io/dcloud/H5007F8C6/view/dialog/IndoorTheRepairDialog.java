/*
 * Bottom-anchored two-level picker for a repair category and one of its sub-items. texts1 lists
 * the categories, and texts2 holds each category's sub-items at the same index, so the two arrays
 * must stay the same length. Clicking a category swaps the data in the second list and preselects
 * its first sub-item. Clicking a sub-item records it under the category clicked last, which
 * position2 tracks. Confirm requires both texts, passes them to the DialogCallback joined by '-',
 * then dismisses.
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

public class IndoorTheRepairDialog extends AppCompatDialog {

    TextView tvOk;
    ImageView ivClose;
    ListView lvList;
    ListView lvList2;

    private TheRepairDialogAdapter theRepairDialogAdapter;
    private TheRepairDialogAdapter theRepairDialogAdapter2;

    String selText = "";
    String selText2 = "";
    /**
     * Index of the category whose sub-items lvList2 shows. It starts at 0, so the first category's
     * sub-items appear before any click.
     */
    int position2 = 0;

    /**
     * Each index here pairs with the sub-item array at the same index in texts2.
     */
    private String[] texts1 = {"灯具电路","家用电器","供暖制冷","水管阀门","卫浴器具","门窗家具","墙面地面","疏通打孔","其他维修"};
    private String[][] texts2 = {{"灯具安装或维修","开关安装或维修","插座安装或维修","电话安装或维修","电表更换或安装","其他"},
            {"电脑维修","电视维修","电话维修","可视对讲门禁系统维修","抽油烟机拆装","排气扇拆装","热水器拆装","吊扇","壁扇拆装","其他"},
            {"供暖设备维修","制冷设备维修","其他"},{"水笼头维修","水管维修","水表更换或维修","阀门维修","渗漏水维修","其他"},
            {"马桶更换或维修","盛水器具维修","出水器具维修","卫浴挂件维修","其他"},
            {"门窗五金维修","开锁换锁","橱柜/厨房维修","家具维修","升降衣架安装","门铃、门吸及猫眼安装","其他"},
            {"瓷砖维修","地面维修","地板安装","地板养护","墙面维修","天花维修","墙面/顶棚刷漆","卫生间防水","屋面防水","其他"},
            {"管道疏通","管道维修","墙体打孔","其他"},
            {"卫生间返臭","水压过小","厨房返烟","烧焊","其他"}};

    private DialogCallback mDialogCallBack = null;
    private Context mContext;

    public IndoorTheRepairDialog(Context context) {
        super(context, R.style.commonDialogStyle);
        mContext = context;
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

        // The callback gets the category and sub-item joined by '-'.
        tvOk.setOnClickListener((View view) -> {
            if(TextUtils.isEmpty(selText) || TextUtils.isEmpty(selText2)) {
                Toast.makeText(mContext, "请选择报修类型", Toast.LENGTH_SHORT).show();
                return;
            }
            if(mDialogCallBack != null) {
                mDialogCallBack.onSelText(selText+"-"+selText2);
            }
            dismiss();
        });

        ivClose.setOnClickListener((View view) -> dismiss());

        initAdapter();
    }

    private void initAdapter() {
        theRepairDialogAdapter = new TheRepairDialogAdapter(mContext,texts1);
        lvList.setAdapter(theRepairDialogAdapter);
        // A category click also sets selText2 to that category's first sub-item, so confirm
        // succeeds after a single category click; e.g. index 2 yields texts1[2] with texts2[2][0].
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            theRepairDialogAdapter.setCurItem(position);
            selText = texts1[position];
            selText2 = texts2[position][0];
            position2 = position;
            // theRepairDialogAdapter2 is assigned below within the same initAdapter call, before
            // any click can arrive, so it is non-null here.
            theRepairDialogAdapter2.setData(texts2[position]);
        });

        theRepairDialogAdapter2 = new TheRepairDialogAdapter(mContext, texts2[position2]);
        lvList2.setAdapter(theRepairDialogAdapter2);
        // Without any earlier category click, position2 is 0 and the pair comes from the first
        // category; position2 is also passed back to the category adapter so both lists agree.
        lvList2.setOnItemClickListener((parent, view, position, id) -> {
            theRepairDialogAdapter2.setCurItem(position);
            theRepairDialogAdapter.setCurItem(position2);
            selText = texts1[position2];
            selText2 = texts2[position2][position];
        });
    }



    public void setSelTextCallback(DialogCallback dialogCallBack ) {
        mDialogCallBack = dialogCallBack;
    }

    public interface DialogCallback {
        void onSelText(String text);
    }
}
