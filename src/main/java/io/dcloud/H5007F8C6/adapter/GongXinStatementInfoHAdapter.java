/*
 * A horizontal selector adapter of string labels that highlights one row. The index in curSel
 * picks the row that gets the rectangle background and white text. Every other row gets no
 * background and grey text. The host sets the selection through setCurSel, and the highlight
 * changes only when rows are bound again.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.dcloud.H5007F8C6.R;

import java.util.ArrayList;

public class GongXinStatementInfoHAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;
    /**
     * The default is 1, so the second item starts out highlighted until setCurSel is called.
     */
    private int curSel = 1;

    public GongXinStatementInfoHAdapter(Context context, ArrayList<String> data) {
        super(R.layout.adapter_gong_xin_statement_info_item_h, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();

        LinearLayout llBg = helper.getView(R.id.adapter_gong_xin_statement_info_item_h_ll_bg);
        TextView tvNum = helper.getView(R.id.adapter_gong_xin_statement_info_item_h_tv_num);
        TextView tvText = helper.getView(R.id.adapter_gong_xin_statement_info_item_h_tv_text);

        // This compares with the holder's adapter position, so the highlight follows the row's
        // position, not the label string.
        if (curSel == position) {
            llBg.setBackgroundResource(R.mipmap.juxing);
            tvNum.setTextColor(Color.WHITE);
            tvText.setTextColor(Color.WHITE);
        } else {
            llBg.setBackground(null);
            // These are ARGB ints with full alpha. Number text is darker grey than label text.
            tvNum.setTextColor(0xFF555555);
            tvText.setTextColor(0xFF999999);
        }

        tvNum.setText(item);
    }

    /**
     * This only stores the index. The caller must notify the adapter, for example with
     * notifyDataSetChanged, for the old and new rows to redraw.
     */
    public void setCurSel(int curSel) {
        this.curSel = curSel;
    }

    public int getCurSel() {
        return curSel;
    }
}
