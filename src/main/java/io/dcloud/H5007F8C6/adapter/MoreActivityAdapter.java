/*
 * Binds one activity record per row of a quick-adapter list: a cover with rounded corners loaded
 * through Glide from the image base joined with coverimg, plus the title, source and a formatted
 * update date. Each bind asks DBManager whether the record's id and type pair is stored and sets
 * the title to grey or black to match. This layout has no read-count field.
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

public class MoreActivityAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MoreActivityAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_home_activity_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView ivThumb = helper.getView(R.id.adapter_home_activity_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_home_activity_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_home_activity_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_home_activity_item_tv_author);
        TextView tvDatetime = helper.getView(R.id.adapter_home_activity_item_tv_datetime);

        // A radius of 10 pixels, smaller than the 15 used for project rows.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        // placeholder, fallback and error image options applied to the request below
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye).dontAnimate();
        // The rounded-corner transformation and the placeholder options set different request
        // properties, so both take effect after the two apply calls merge them.
        Glide.with(mContext).load(AppConfig.BASE_IMAGE_URL+item.getString("coverimg"))
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .apply(options)
                .into(ivThumb);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        // The remark is filled and then hidden, so the row takes no space for it.
        tvContent.setVisibility(View.GONE);
        tvAuthor.setText(item.getString("source"));

        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be epoch milliseconds as a decimal string, or Long.parseLong throws. The
        // date is formatted in the default time zone, so 0 shows as 1970-01-01 under UTC.
        String sd = sdf.format(new Date(Long.parseLong(item.getString("updateTime"))));
        tvDatetime.setText(sd);

        String infoId = item.getString("id");
        String infoType = item.getString("type");
        boolean isExist = DBManager.getInstance(mContext).queryIsExist(infoId,infoType);
        // Each branch sets a color so that a recycled row never keeps the grey from an earlier
        // stored item.
        if(isExist){
            tvTitle.setTextColor(Color.parseColor("#737373"));
        }else{
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }
}
