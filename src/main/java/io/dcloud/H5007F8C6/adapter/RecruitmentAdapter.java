/*
 * Binds job-posting maps to rows with a head image, a title, an issuer and pay. The image path
 * comes from the remake field and is joined to AppConfig.BASE_IMAGE_URL. station, issuer and
 * remuneration fill the three text views exactly as given.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.List;

public class RecruitmentAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public RecruitmentAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_recruitment_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        ImageView ivHead = helper.getView(R.id.adapter_recruitment_item_iv_head);
        TextView tvTitle = helper.getView(R.id.adapter_recruitment_item_tv_title);
        TextView tvName = helper.getView(R.id.adapter_recruitment_item_tv_name);
        TextView tvMoney = helper.getView(R.id.adapter_recruitment_item_tv_money);

        // An empty path loads a null model, which clears the recycled ImageView.
        // Glide ties this load to mContext's lifecycle.
        if (!TextUtils.isEmpty(item.getString("remake"))) {
            // The path is read twice, once for the test and once for the URL, so remake img/1.png
            // loads BASE_IMAGE_URL followed directly by img/1.png.
            Glide.with(mContext)
                    .load(AppConfig.BASE_IMAGE_URL + item.getString("remake"))
                    .into(ivHead);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into(ivHead);
        }
        // The title view shows the station field; the item's title key is not read.
        tvTitle.setText(item.getString("station"));
        tvName.setText(item.getString("issuer"));
        tvMoney.setText(item.getString("remuneration"));
    }
}
