/*
 * Binds a list of string-keyed maps to rows of a list widget, one row per map, each showing the
 * issuer, the intro text and the creation date. The list is held by reference, so rows reflect
 * whatever the caller's list holds when the widget next asks for them.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SupplyDemandAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ExtendMap<String, Object>> list;

    public SupplyDemandAdapter(Context context, List<ExtendMap<String, Object>> result ) {
        this.context = context;
        this.list = result;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new row is inflated, its
        // three text views are looked up once, and they are cached in the view's tag; a recycled
        // row only hands back that holder, which skips the repeated findViewById calls.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_supply_demand_item, null, false);
            viewHolder.tvText1 = convertView.findViewById(R.id.adapter_supply_demand_item_tv_text1);
            viewHolder.tvText2 = convertView.findViewById(R.id.adapter_supply_demand_item_tv_text2);
            viewHolder.tvText3 = convertView.findViewById(R.id.adapter_supply_demand_item_tv_text3);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExtendMap<String, Object> map = list.get(position);
        viewHolder.tvText1.setText(map.getString("issuer"));
        viewHolder.tvText2.setText(map.getString("intro"));

        // createTime must be a decimal string of epoch milliseconds, printed as year-month-day in
        // the device's default time zone; a non-numeric value makes parseLong throw
        // NumberFormatException, and the row then fails to bind.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        viewHolder.tvText3.setText(sdf.format(new Date(Long.parseLong(map.getString("createTime")))));
        return convertView;
    }

    class ViewHolder {
        TextView tvText1;
        TextView tvText2;
        TextView tvText3;
    }
}
