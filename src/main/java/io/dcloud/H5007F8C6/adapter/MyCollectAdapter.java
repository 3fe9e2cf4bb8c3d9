/*
 * Binds collected-item maps to rows showing the title, a fixed source label and updateTime
 * formatted as a date.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCollectAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MyCollectAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_my_collect_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        TextView tvTitle = helper.getView(R.id.adapter_my_collect_item_tv_title);
        TextView tvSource = helper.getView(R.id.adapter_my_collect_item_tv_source);
        TextView tvDate = helper.getView(R.id.adapter_my_collect_item_tv_date);

        tvTitle.setText(item.getString("title"));
        // The source text is a constant and is not read from the item.
        tvSource.setText("示例机构");

        // The date is formatted in the device's default time zone, so updateTime "86400000" shows
        // as 1970-01-02 when that zone is UTC. updateTime must be epoch milliseconds written as
        // digits, or parseLong throws NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tvDate.setText(sdf.format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
