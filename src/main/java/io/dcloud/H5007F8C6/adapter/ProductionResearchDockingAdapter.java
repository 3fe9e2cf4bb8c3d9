/*
 * Binds docking-project maps to rows with a cover image, a title and a remark that is kept hidden.
 * The cover URL is AppConfig.BASE_IMAGE_URL with the item's logo path appended.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.List;

public class ProductionResearchDockingAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public ProductionResearchDockingAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_production_research_docking_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        ImageView ivCover = helper.getView(R.id.adapter_production_research_docking_item_iv_cover);
        TextView tvTitle = helper.getView(R.id.adapter_production_research_docking_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_production_research_docking_item_tv_content);

        // Using the application context ties the Glide load to the application's lifecycle rather
        // than an Activity's. The logo path is appended with no separator added, so any slash
        // between the two must already be in one of them.
        Glide.with(mContext.getApplicationContext()).load(AppConfig.BASE_IMAGE_URL+item.getString("logo")).into(ivCover);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        // The remark is set but its view is hidden, so the row shows only the cover and the title.
        tvContent.setVisibility(View.GONE);
    }
}
