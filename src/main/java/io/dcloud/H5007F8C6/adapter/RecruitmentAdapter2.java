/*
 * Binds job-posting maps to a compact row that shows a head image from remake, the station as
 * title, and the pay. Issuer and address are written into their views, which are then hidden. The
 * image handling is the same as in RecruitmentAdapter, with the Context passed in used for Glide.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class RecruitmentAdapter2 extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public RecruitmentAdapter2(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_recruitment_item2, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView ivHead = helper.getView(R.id.adapter_recruitment_item2_iv_head);
        TextView tvTitle = helper.getView(R.id.adapter_recruitment_item2_tv_title);
        TextView tvJob = helper.getView(R.id.adapter_recruitment_item2_tv_job);
        TextView tvAddress = helper.getView(R.id.adapter_recruitment_item2_tv_address);
        TextView tvMoney = helper.getView(R.id.adapter_recruitment_item2_tv_money);
        // An empty remake loads nothing, which clears any image from a recycled row.
        if (!TextUtils.isEmpty(item.getString("remake"))) {
            // Glide.with(mContext) ties the request to that Context's lifecycle, so with an
            // Activity context the load stops when the Activity is destroyed.
            Glide.with(mContext)
                    .load(AppConfig.BASE_IMAGE_URL + item.getString("remake"))
                    .into(ivHead);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into(ivHead);
        }

        tvTitle.setText(item.getString("station"));
        tvJob.setText(item.getString("issuer"));
        tvAddress.setText(item.getString("address"));
        // Hidden after being filled, so the row shows only the image, station and pay; making
        // these views visible again would show text that is already bound.
        tvJob.setVisibility(View.GONE);
        tvAddress.setVisibility(View.GONE);
        tvMoney.setText(item.getString("remuneration"));
    }
}
