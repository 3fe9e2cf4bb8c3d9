/*
 * Binds project declaration maps to rows showing the name, type, creation time and a review-state
 * label. The label text and its colour come only from the status code. Codes 0, 1 and 4 get a blue
 * label (#1890ff), and codes 2 and 3 get a red one (#F04233).
 */
package io.dcloud.H5007F8C6.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyProjectReportAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Activity mContext;

    public MyProjectReportAdapter(Activity context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_my_project_report_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        TextView tvProjectName = helper.getView(R.id.adapter_my_project_report_item_tv_project_name);
        TextView tvProjectType = helper.getView(R.id.adapter_my_project_report_item_tv_project_type);
        TextView tvDatetime = helper.getView(R.id.adapter_my_project_report_item_tv_datetime);
        TextView tvState = helper.getView(R.id.adapter_my_project_report_item_tv_state);

        // Each value gets a fixed label prefix, so typeName X shows with the type label followed
        // by X.
        tvProjectName.setText("项目：" + item.getString("projectDeclareName"));
        tvProjectType.setText("类别：" + item.getString("typeName"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The time is read from the key crateTime, spelt as it stands; it must be epoch
        // milliseconds, so "0" shows as 1970-01-01 00:00:00 when the zone is UTC.
        tvDatetime.setText(sdf.format(new Date(Long.parseLong(item.getString("crateTime")))));

        // status must be non-null for the String switch, and a code outside 0 to 4 sets neither
        // the text nor the colour.
        switch (item.getString("status")) {
            case "0":
                tvState.setText("区县待审核");
                tvState.setTextColor(Color.parseColor("#1890ff"));
                break;
            case "1":
                tvState.setText("通过");
                tvState.setTextColor(Color.parseColor("#1890ff"));
                break;
            case "2":
                tvState.setText("审核不通过");
                tvState.setTextColor(Color.parseColor("#F04233"));
                break;
            case "3":
                tvState.setText("驳回");
                tvState.setTextColor(Color.parseColor("#F04233"));
                break;
            case "4":
                tvState.setText("市局待审核");
                tvState.setTextColor(Color.parseColor("#1890ff"));
                break;
        }
    }
}
