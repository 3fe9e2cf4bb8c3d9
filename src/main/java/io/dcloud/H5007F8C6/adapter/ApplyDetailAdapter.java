package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.util.List;

/**
 * 报名规格选择. Horizontal list of the entry's detail options (name and price); the row at
 * curSelIndex is drawn in the highlight colour.
 */
public class ApplyDetailAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;
    /**
     * Starts at 0 because ApplyActivity takes the first option as the default selection.
     */
    private int curSelIndex = 0; // 当前选中的 item

    public ApplyDetailAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_apply_detail_item, data);
        mContext = context;
    }

    /**
     * The caller calls notifyDataSetChanged afterwards to redraw the rows.
     */
    public void setCurSelIndex(int position) {
        this.curSelIndex = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();
        TextView tvName = helper.getView(R.id.adapter_apply_detail_item_tv_name);
        TextView tvPrice = helper.getView(R.id.adapter_apply_detail_item_tv_price);

        tvName.setText(item.getString("name"));
        tvPrice.setText("\u00a5" + String.format("%.2f", item.getFloat("price")));
        // Both branches set the colour because a recycled row keeps the colour of its previous
        // position.
        if (position == curSelIndex) {
            tvName.setTextColor(Color.parseColor("#fe525b"));
            tvPrice.setTextColor(Color.parseColor("#fe525b"));
        } else {
            tvName.setTextColor(Color.parseColor("#333333"));
            tvPrice.setTextColor(Color.parseColor("#333333"));
        }
        tvName.setSelected(position == curSelIndex);
    }
}
