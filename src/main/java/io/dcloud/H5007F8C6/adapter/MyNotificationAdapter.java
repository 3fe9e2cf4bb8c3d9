/*
 * Binds notification maps to rows of a timestamp and a message, where the message sits one level
 * down, inside the item's sysNotify value.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import io.dcloud.H5007F8C6.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyNotificationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MyNotificationAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_my_notification_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        TextView tvDate = helper.getView(R.id.adapter_my_notification_item_tv_date);
        TextView tvContent = helper.getView(R.id.adapter_my_notification_item_tv_content);

        // createTime must be epoch milliseconds as digits, or parseLong throws; the output uses a
        // 24-hour clock in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvDate.setText(sdf.format(new Date(Long.parseLong(item.getString("createTime")))));
        // sysNotify is parsed into a map of its own by ResponseParse, and only that map's content
        // field is shown.
        tvContent.setText(ResponseParse.parseMapData(item.getString("sysNotify")).getString("content"));
    }
}
