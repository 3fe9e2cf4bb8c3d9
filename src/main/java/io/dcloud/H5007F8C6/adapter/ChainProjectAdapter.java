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
 * Shows the same fields as ChainInformationAdapter and reuses its layout and view ids, so layout
 * edits affect both lists.
 */
public class ChainProjectAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public ChainProjectAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_chain_information_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int pos = helper.getAdapterPosition();
        ImageView thumb = helper.getView(R.id.adapter_chain_information_iv_thumb);
        TextView title = helper.getView(R.id.adapter_chain_information_tv_title);
        TextView content = helper.getView(R.id.adapter_chain_information_tv_content);
        TextView author = helper.getView(R.id.adapter_chain_information_tv_author);
        TextView personNum = helper.getView(R.id.adapter_chain_information_tv_person_num);
        TextView datetime = helper.getView(R.id.adapter_chain_information_tv_datetime);
        // The radius is in pixels. It is 10 here, against 15 in ChainInformationAdapter.
        RoundedCorners roundedCorners= new RoundedCorners(10);
        //通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye)
                .dontAnimate();
        // This feed's key is "coverImg" with a capital I, unlike the other adapters.
        RequestBuilder<Drawable> load = Glide.with(mContext)
                .load(AppConfig.BASE_IMAGE_URL + item.getString("coverImg"));
        load.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(thumb);
        title.setText(item.getString("title"));
        content.setText(item.getString("remark"));
        // The remark is bound but the view is GONE, so it takes no space.
        content.setVisibility(View.GONE);
        author.setText(item.getString("source"));
        personNum.setText(item.getString("readNum") + "人观看");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String updateTime = item.getString("updateTime");
        // updateTime must be a decimal epoch-milliseconds string, or Long.parseLong throws. It is
        // formatted in the device time zone as yyyy-MM-dd.
        String temp = sdf.format(new Date(Long.parseLong(updateTime)));
        datetime.setText(temp);
        //处理已读未读，未读为黑色，已读为灰色
        String id = item.getString("id");
        String type = item.getString("type");
        // If the (id, type) pair is stored, the title is gray, otherwise black. Setting both
        // colours stops a recycled holder keeping the old one.
        boolean isExist = DBManager.getInstance(mContext).queryIsExist(id, type);
        if (isExist) {
            title.setTextColor(Color.parseColor("#737373"));
        } else {
            title.setTextColor(Color.parseColor("#000000"));
        }
    }
}
