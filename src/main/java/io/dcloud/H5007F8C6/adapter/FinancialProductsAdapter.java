/*
 * A RecyclerView adapter for finance products, built on BaseQuickAdapter. The base class inflates
 * the supermarket item layout and calls convert for each row. convert loads a rounded logo, sets
 * the fund class as plain text, and builds four label-and-value lines as small HTML snippets. In
 * each line the value is wrapped in a dark font colour while the label keeps the view's own
 * colour. The snippets are turned into styled text with the Html API that matches the device's
 * Android version.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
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

import java.util.List;

/**
 * 金融超市：产品
 */
public class FinancialProductsAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public FinancialProductsAdapter(Context context, List<ExtendMap<String, Object>> data) {
        // The view IDs read in convert must all exist in this layout.
        super(R.layout.adapter_financial_supermarket_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ImageView ivHead = helper.getView(R.id.adapter_financial_supermarket_item_iv_head);
        TextView tvFundClass = helper.getView(R.id.adapter_financial_supermarket_item_tv_fundClass);
        TextView tvExploitingEntity = helper.getView(R.id.adapter_financial_supermarket_item_tv_exploitingEntity);
        TextView tvLendingProfits = helper.getView(R.id.adapter_financial_supermarket_item_tv_lendingProfits);
        TextView tvPaymentMethod = helper.getView(R.id.adapter_financial_supermarket_item_tv_paymentMethod);
        TextView tvGuarantyStyle = helper.getView(R.id.adapter_financial_supermarket_item_tv_guarantyStyle);

        RoundedCorners roundedCorners = new RoundedCorners(15);
        // The image server base URL is concatenated with the raw coverimg value. An empty value
        // still produces a non-null URL, which ends in the error drawable if the load fails.
        RequestBuilder<Drawable> builder = Glide.with(mContext).load(AppConfig.BASE_IMAGE_URL + item.getString("coverimg"));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye) //图片加载出来前，显示的图片
                .fallback(R.drawable.def_qiye) //url为空的时候,显示的图片
                .error(R.drawable.def_qiye); //图片加载失败后，显示的图片
        options.dontAnimate();
        // The base options are merged first and the 15-pixel rounded-corner transform after them,
        // into one request.
        builder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(ivHead);

        tvFundClass.setText(item.getString("fundClass"));

        // Each string holds a fixed label followed by a font tag. Html.fromHtml turns the tag into
        // a colour span that covers only the value part.
        String exploitingEntity = "办理机构：<font color=\"#333333\">" + item.getString("exploitingEntity") + "</font>";
        String lendingProfits = "贷款利率：<font color=\"#333333\">" + item.getString("lendingProfits") + "</font>";
        String paymentMethod = "还款方式：<font color=\"#333333\">" + item.getString("paymentMethod") + "</font>";
        String guarantyStyle = "保证方式：<font color=\"#333333\">" + item.getString("guarantyStyle") + "</font>";

        // From API 24 (Nougat) on, the two-argument fromHtml with compact mode is used. Older
        // devices only have the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvExploitingEntity.setText(Html.fromHtml(exploitingEntity, Html.FROM_HTML_MODE_COMPACT));
            tvLendingProfits.setText(Html.fromHtml(lendingProfits, Html.FROM_HTML_MODE_COMPACT));
            tvPaymentMethod.setText(Html.fromHtml(paymentMethod, Html.FROM_HTML_MODE_COMPACT));
            tvGuarantyStyle.setText(Html.fromHtml(guarantyStyle, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvExploitingEntity.setText(Html.fromHtml(exploitingEntity));
            tvLendingProfits.setText(Html.fromHtml(lendingProfits));
            tvPaymentMethod.setText(Html.fromHtml(paymentMethod));
            tvGuarantyStyle.setText(Html.fromHtml(guarantyStyle));
        }

    }
}
