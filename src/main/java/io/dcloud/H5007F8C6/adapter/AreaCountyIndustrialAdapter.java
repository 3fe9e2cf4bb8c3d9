/*
 * Binds each item map to a card row with four parts. The cover is loaded by Glide from the image
 * host plus the coverimg path and cropped with rounded corners. countyName becomes the title,
 * about becomes the body, and updateTime is shown as a calendar day. The placeholder, fallback and
 * error images are all the same default drawable, so a missing or failed cover shows that drawable
 * instead of an empty slot.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 县域产业 / 园区巡礼 rows: cover, county name, about text and date. Both lists carry the same
 * keys, so one adapter serves both fragments.
 */
public class AreaCountyIndustrialAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public AreaCountyIndustrialAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_area_county_industrial_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        ImageView thumb = helper.getView(R.id.adapter_area_county_industrial_item_iv_thumb);
        TextView title = helper.getView(R.id.adapter_area_county_industrial_item_tv_title);
        TextView content = helper.getView(R.id.adapter_area_county_industrial_item_tv_content);
        TextView datetime = helper.getView(R.id.adapter_area_county_industrial_item_tv_datetime);
        // Corner radius is 10 pixels. A new transform and a new options object are built on every
        // bind.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        //通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye)
                .dontAnimate();
        // coverimg is a path relative to the image host.
        RequestBuilder<Drawable> load = Glide.with(mContext)
                .load(AppConfig.BASE_IMAGE_URL + item.getString("coverimg"));
        // Adding the transform to options that already carry the placeholders keeps both in one
        // request. into(thumb) also replaces any earlier load still pending for this recycled
        // view.
        load.apply(options.transform(roundedCorners)).into(thumb);
        title.setText(item.getString("countyName"));
        content.setText(item.getString("about"));
        // Formats in the device's default time zone, so an instant close to midnight can show as
        // different days on devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be epoch milliseconds as a decimal string, or Long.parseLong throws.
        datetime.setText(sdf.format(new Date(Long.parseLong(item.getString("updateTime")))));
    }
}
