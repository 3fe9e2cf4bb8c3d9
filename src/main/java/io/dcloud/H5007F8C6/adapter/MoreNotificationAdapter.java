/*
 * Binds one notification record per row of a quick-adapter list. Each row shows a rounded
 * Glide-loaded cover from the image base joined with coverimg, plus the title, source, read count
 * and a date formatted from updateTime. DBManager is asked whether the record's id and type pair
 * is stored, and the title is greyed when it is. Unlike the other news rows, this layout has no
 * remark field.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MoreNotificationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MoreNotificationAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_home_notification_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView ivThumb = helper.getView(R.id.adapter_home_notification_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_home_notification_item_tv_title);
        TextView tvAuthor = helper.getView(R.id.adapter_home_notification_item_tv_author);
        TextView tvPersonNum = helper.getView(R.id.adapter_home_notification_item_tv_person_num);
        TextView tvDatetime = helper.getView(R.id.adapter_home_notification_item_tv_datetime);

        // A corner radius of 15 pixels, matching the project rows.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        // these options are applied to the request below
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye).dontAnimate();
        // The options and the transformation are merged into one request, and each sets its own
        // properties.
        Glide.with(mContext).load(AppConfig.BASE_IMAGE_URL+item.getString("coverimg"))
                .apply(options)
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .into(ivThumb);

        tvTitle.setText(item.getString("title"));
        tvAuthor.setText(item.getString("source"));
        // Appends a fixed suffix label to the read count, so a value of 8 shows as 8 and the
        // suffix.
        tvPersonNum.setText(item.getString("readNum")+"人观看");

        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be epoch milliseconds in decimal form, or Long.parseLong throws. The
        // date is formatted in the default time zone, so 0 gives 1970-01-01 under UTC.
        String sd = sdf.format(new Date(Long.parseLong(item.getString("updateTime"))));
        tvDatetime.setText(sd);

        String infoId = item.getString("id");
        String infoType = item.getString("type");
        boolean isExist = DBManager.getInstance(mContext).queryIsExist(infoId,infoType);
        // Setting both colors keeps a recycled row from carrying a grey title over to an item that
        // is not stored.
        if(isExist){
            tvTitle.setTextColor(Color.parseColor("#737373"));
        }else{
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }
}
