/*
 * Binds one project record, held as a string-keyed map, into each row of a quick-adapter list.
 * Each row shows a rounded cover image loaded through Glide, the title, source, read count and a
 * formatted date. The cover address is the configured image base joined with the record's coverImg
 * value. Each bind also asks DBManager whether the record's id and type pair is stored, and greys
 * the title when it is.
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

public class MajorProjectAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public MajorProjectAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_major_project_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView ivThumb = helper.getView(R.id.adapter_major_project_item_iv_thumb);
        TextView tvTitle = helper.getView(R.id.adapter_major_project_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_major_project_item_tv_content);
        TextView tvAuthor = helper.getView(R.id.adapter_major_project_item_tv_author);
        TextView tvPersonNum = helper.getView(R.id.adapter_major_project_item_tv_person_num);
        TextView tvDatetime = helper.getView(R.id.adapter_major_project_item_tv_datetime);

        // Corner radius of 15 pixels for the cover, merged with the placeholder options below.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        // default picture while loading, when the address is missing and when the request fails
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)
                .fallback(R.drawable.def_qiye)
                .error(R.drawable.def_qiye).dontAnimate();
        // The key is spelled coverImg here, unlike the coverimg key read by the other list
        // adapters.
        Glide.with(mContext).load(AppConfig.BASE_IMAGE_URL+item.getString("coverImg"))
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .apply(options)
                .into(ivThumb);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        // The remark text is set and then hidden, so the row takes no space for it.
        tvContent.setVisibility(View.GONE);
        tvAuthor.setText(item.getString("source"));
        // Appends a fixed suffix label to the read count, so a value of 120 shows as 120 followed
        // by the suffix.
        tvPersonNum.setText(item.getString("readNum")+"人观看");

        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be epoch milliseconds written as a decimal string; otherwise
        // Long.parseLong throws NumberFormatException. The date uses the device's default time
        // zone, so 86400000 shows as 1970-01-02 under UTC.
        String sd = sdf.format(new Date(Long.parseLong(item.getString("updateTime"))));
        tvDatetime.setText(sd);

        String infoId = item.getString("id");
        String infoType = item.getString("type");
        boolean isExist = DBManager.getInstance(mContext).queryIsExist(infoId,infoType);
        // Both branches set a color because row views are recycled. If only the grey were set, it
        // would stay on a row later bound to an item that is not stored.
        if(isExist){
            tvTitle.setTextColor(Color.parseColor("#737373"));
        }else{
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }
}
