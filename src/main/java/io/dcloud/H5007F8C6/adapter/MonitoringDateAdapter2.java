package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.util.List;

/**
 * 百户联点 month grid. One cell per entOperation record, showing the month and year of its
 * monthStr ("yyyy-MM"). The list is held by reference; BaiHuLianDianActivity indexes the same list
 * on click to open the record by id.
 */
public class MonitoringDateAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<ExtendMap<String, Object>> list;

    public MonitoringDateAdapter2(Context context, List<ExtendMap<String, Object>> result) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = result;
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
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_monitoring_date_item2, null, false);
            viewHolder.tvMonth = convertView.findViewById(R.id.adapter_monitoring_date_item2_tv_month);
            viewHolder.tvYear = convertView.findViewById(R.id.adapter_monitoring_date_item2_tv_year);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // monthStr is "yyyy-MM", e.g. "2020-03" shows "3月" over "2020年".
        String[] monthStr = list.get(position).getString("monthStr").split("-");
        viewHolder.tvMonth.setText(Integer.parseInt(monthStr[1]) + "月");
        viewHolder.tvYear.setText(monthStr[0] + "年");
        return convertView;
    }

    class ViewHolder {
        TextView tvMonth;
        TextView tvYear;
    }
}
