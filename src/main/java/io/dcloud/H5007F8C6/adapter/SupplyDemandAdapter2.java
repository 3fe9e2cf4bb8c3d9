/*
 * Fills each row of a RecyclerView list from a string-keyed map through the BaseQuickAdapter
 * library. The library inflates the supply-demand item layout and calls convert once per bound
 * row, which shows the issuer, the title and the creation date.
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

public class SupplyDemandAdapter2 extends BaseQuickAdapter<ExtendMap<String,Object>,BaseViewHolder> {

    private Context mContext;

    public SupplyDemandAdapter2(Context context, List<ExtendMap<String, Object>> result ) {
        super(R.layout.adapter_supply_demand_item,result);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String,Object> item) {
        int position = helper.getAdapterPosition();

        TextView tvText1 = helper.getView(R.id.adapter_supply_demand_item_tv_text1);
        TextView tvText2 = helper.getView(R.id.adapter_supply_demand_item_tv_text2);
        TextView tvText3 = helper.getView(R.id.adapter_supply_demand_item_tv_text3);

        tvText1.setText(item.getString("issuer"));
        tvText2.setText(item.getString("title"));
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        // createTime is read as epoch milliseconds and printed as year-month-day in the device's
        // default time zone; a non-numeric value makes parseLong throw.
        tvText3.setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));

    }
}
