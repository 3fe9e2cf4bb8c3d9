/*
 * Bottom dialog for choosing any number of entries from a list of names the caller supplies. Each
 * row click toggles that row's position, stored as a decimal string, in both selItemPosition and
 * the adapter. On confirm with at least one position chosen, the names are looked up in selection
 * order and joined with commas. Both that text and the position list then go to the
 * DialogCallback. With nothing chosen, mDialogTitle is shown as a toast instead and the dialog
 * stays open.
 */
package io.dcloud.H5007F8C6.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.adapter.MultiGeneralSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultiGeneralSelectDialog extends AppCompatDialog {

    TextView tvOk;
    ImageView ivClose;
    ListView lvList;

    private MultiGeneralSelectAdapter multiGeneralSelectAdapter;

    /**
     * Used only as the empty-selection toast text; the single constructor always replaces this
     * default.
     */
    private String mDialogTitle = "请选择";
    /**
     * Holds positions as strings in the order they were selected; e.g. clicking rows 2 then 0
     * gives ["2", "0"]. Using strings makes remove(Object) drop the value instead of treating it
     * as an index.
     */
    private List<String> selItemPosition = new ArrayList<>();

    private DialogCallback mDialogCallBack = null;
    private Context mContext;
    /**
     * Row positions index this list, both in the adapter and when names are looked up on confirm.
     */
    private List<String> mNameList;

    public MultiGeneralSelectDialog(Context context, String dialogTitle, List<String> nameList) {
        super(context, R.style.commonDialogStyle);
        mContext = context;
        mDialogTitle = dialogTitle;
        mNameList = nameList;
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

        tvOk.setOnClickListener((View view) -> {
            if(selItemPosition.size() == 0) {
                Toast.makeText(mContext, mDialogTitle, Toast.LENGTH_SHORT).show();
                return;
            }
            if(mDialogCallBack != null) {
                // Each name is followed by a comma, and the last comma is cut off below; the empty
                // case already returned, so length-1 is never negative. E.g. names A and B give
                // "A,B".
                StringBuffer sbText = new StringBuffer();
                for (String tempItem : selItemPosition) {
                    sbText.append(mNameList.get(Integer.parseInt(tempItem)));
                    sbText.append(",");
                }
                // The callback receives the dialog's own selItemPosition list, not a copy.
                mDialogCallBack.onSelText(sbText.toString().substring(0,sbText.toString().length()-1), selItemPosition);
            }
            dismiss();
        });

        ivClose.setOnClickListener((View view) -> dismiss());

        initAdapter();
    }

    private void initAdapter() {
        multiGeneralSelectAdapter = new MultiGeneralSelectAdapter(mContext, mNameList);
        lvList.setAdapter(multiGeneralSelectAdapter);
        lvList.setOnItemClickListener((parent, view, position, id) -> {
            // A second click on the same row removes it, so each position appears at most once.
            if(selItemPosition.contains(""+position)) {
                multiGeneralSelectAdapter.removeSelItem(""+position);
                selItemPosition.remove(""+position);
            } else {
                multiGeneralSelectAdapter.addSelItem(""+position);
                selItemPosition.add(""+position);
            }
        });
    }

    public void setSelTextCallback(DialogCallback dialogCallBack ) {
        mDialogCallBack = dialogCallBack;
    }

    public interface DialogCallback {
        void onSelText(String text,List<String> positionList);
    }
}
