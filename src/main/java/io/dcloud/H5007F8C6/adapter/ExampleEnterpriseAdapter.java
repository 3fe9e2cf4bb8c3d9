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

import java.util.List;

/**
 * Binds an enterprise row: its logo with rounded corners and its name.
 */
public class ExampleEnterpriseAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public ExampleEnterpriseAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_example_enterprise_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int pos = helper.getAdapterPosition();
        ImageView head = helper.getView(R.id.adapter_example_enterprise_item_iv);
        TextView name = helper.getView(R.id.adapter_example_enterprise_item_tv_name);
        // The radius is in pixels, so on-screen rounding shrinks on denser screens.
        RoundedCorners roundedCorners= new RoundedCorners(10);
        //通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye)
                .dontAnimate();
        // "logo" holds a path relative to the media host and is appended with no separator added.
        RequestBuilder<Drawable> load = Glide.with(mContext)
                .load(AppConfig.BASE_IMAGE_URL + item.getString("logo"));
        load.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(head);
        name.setText(item.getString("entName"));
    }
}
