/*
 * Binds one news record per row of a quick-adapter list. Each row shows a rounded cover loaded
 * through Glide from the image base joined with coverimg, plus the title, source, read count and
 * update date. The title turns grey when DBManager reports that the record's id and type pair is
 * stored, and black otherwise. Every view is set on each bind, because rows are recycled between
 * items.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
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

public class MoreDynamicAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MoreDynamicAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_home_dynamic_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView ivThumb = helper.getView(R.id.adapter_home_dynamic_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_home_dynamic_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_home_dynamic_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_home_dynamic_item_tv_author);
        TextView tvPersonNum = helper.getView(R.id.adapter_home_dynamic_item_tv_person_num);
        TextView tvDatetime = helper.getView(R.id.adapter_home_dynamic_item_tv_datetime);

        // A corner radius of 10 pixels for the cover image.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        // default image options applied to the request
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye).dontAnimate();
        // Here the options are applied before the transformation. Because they set different
        // properties, the order does not change the loaded result.
        Glide.with(mContext).load(AppConfig.BASE_IMAGE_URL+item.getString("coverimg"))
                .apply(options)
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .into(ivThumb);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        // The remark is filled but hidden, so it takes no space in the row.
        tvContent.setVisibility(View.GONE);
        tvAuthor.setText(item.getString("source"));
        // Shows the read count followed by a fixed suffix label, so a value of 57 becomes 57 and
        // the suffix.
        tvPersonNum.setText(item.getString("readNum")+"人观看");

        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be a decimal string of epoch milliseconds, or Long.parseLong throws
        // NumberFormatException. A value of 86400000 shows as 1970-01-02 under a UTC default zone.
        String sd = sdf.format(new Date(Long.parseLong(item.getString("updateTime"))));
        tvDatetime.setText(sd);

        String infoId = item.getString("id");
        String infoType = item.getString("type");
        boolean isExist = DBManager.getInstance(mContext).queryIsExist(infoId,infoType);
        // Both colors are set explicitly so a recycled row does not keep the previous item's title
        // color.
        if(isExist){
            tvTitle.setTextColor(Color.parseColor("#737373"));
        }else{
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }
}
