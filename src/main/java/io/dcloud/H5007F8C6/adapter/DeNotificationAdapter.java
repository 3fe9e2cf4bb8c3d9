package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.view.RoundImageView;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds a notification row: cover, title, view count and date. There is no remark or source view.
 */
public class DeNotificationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public DeNotificationAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_de_notification_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int pos = helper.getAdapterPosition();
        RoundImageView riv = helper.getView(R.id.adapter_de_notification_riv);
        TextView title = helper.getView(R.id.adapter_de_notification_tv_title);
        TextView readNum = helper.getView(R.id.adapter_de_notification_tv_read_num);
        TextView datetime = helper.getView(R.id.adapter_de_notification_tv_datetime);
        RoundedCorners roundedCorners= new RoundedCorners(10);
        //通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye)
                .dontAnimate();
        // The "coverimg" path is appended directly to the media host. The radius above is in
        // pixels.
        RequestBuilder<Drawable> load = Glide.with(mContext)
                .load(AppConfig.BASE_IMAGE_URL + item.getString("coverimg"));
        load.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(riv);
        title.setText(item.getString("title"));
        readNum.setText(item.getString("readNum") + "人观看");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String updateTime = item.getString("updateTime");
        // updateTime must be a decimal epoch-milliseconds string, or Long.parseLong throws. The
        // day shown depends on the device time zone.
        String temp = sdf.format(new Date(Long.parseLong(updateTime)));
        datetime.setText(temp);
        //处理已读未读，未读为黑色，已读为灰色
        String id = item.getString("id");
        String type = item.getString("type");
        // A stored (id, type) pair means read, shown gray. Both colours are set because recycled
        // holders keep the last colour.
        boolean isExist = DBManager.getInstance(mContext).queryIsExist(id, type);
        if (isExist) {
            title.setTextColor(Color.parseColor("#737373"));
        } else {
            title.setTextColor(Color.parseColor("#000000"));
        }
    }
}
