/*
 * A RecyclerView adapter for finance headline entries, built on BaseQuickAdapter. The base class
 * inflates the shared home dynamic item layout and calls convert once per bound row. convert loads
 * a rounded thumbnail, fills the title, source, view count and date, and hides the summary text.
 * It then asks the local database whether the entry has been read and greys the title if so.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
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
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 金融超市：头条
 */
public class FinancialExpressAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public FinancialExpressAdapter(Context context, List<ExtendMap<String, Object>> data) {
        // This is the same row layout the home dynamic list uses. The view IDs below must exist in
        // it.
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

        RoundedCorners roundedCorners = new RoundedCorners(15);
        // The base URL is always prefixed, so the model string is never null. A missing cover
        // therefore reaches the error drawable through a failed load, not through the fallback.
        RequestBuilder<Drawable> builder = Glide.with(mContext).load(AppConfig.BASE_IMAGE_URL + item.getString("coverimg"));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye) //图片加载出来前，显示的图片
                .fallback(R.drawable.def_qiye) //url为空的时候,显示的图片
                .error(R.drawable.def_qiye); //图片加载失败后，显示的图片
        options.dontAnimate();
        builder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivThumb);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        // The summary is still set but is hidden in this list.
        tvContent.setVisibility(View.GONE);
        tvAuthor.setText(item.getString("source"));
        tvPersonNum.setText(item.getString("readNum") + "人观看");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // updateTime must be a numeric string of epoch milliseconds. A value Long.parseLong cannot
        // read throws NumberFormatException while the row is binding.
        tvDatetime.setText(sdf.format(new Date(Long.parseLong(item.getString("updateTime")))));

        String id = item.getString("id");
        String type = item.getString("type");

        // 已读条目标题置灰
        boolean isQueryExist = DBManager.getInstance(mContext).queryIsExist(id, type);
        if (isQueryExist) {
            tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }

    }
}
