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
 * Binds each ExtendMap row to adapter_chain_information_item: cover image, title, source, view
 * count, date, and a title colour that shows read state.
 */
public class ChainInformationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public ChainInformationAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_chain_information_item, data);
        this.mContext = context;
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
        // The corner radius is in pixels, so it does not scale with screen density.
        RoundedCorners roundedCorners= new RoundedCorners(15);
        //通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye).fallback(R.drawable.def_qiye).error(R.drawable.def_qiye)
                .dontAnimate();
        // "coverimg" holds a path relative to the media host and is appended as is, with no slash
        // added.
        RequestBuilder<Drawable> load = Glide.with(mContext)
                .load(AppConfig.BASE_IMAGE_URL + item.getString("coverimg"));
        load.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(thumb);
        title.setText(item.getString("title"));
        content.setText(item.getString("remark"));
        // The remark is bound but the view is GONE, so it takes no space in the row.
        content.setVisibility(View.GONE);
        author.setText(item.getString("source"));
        personNum.setText(item.getString("readNum") + "人观看");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String updateTime = item.getString("updateTime");
        // updateTime must be a decimal string of epoch milliseconds, or Long.parseLong throws. The
        // date uses the device time zone, e.g. "86400000" is 1970-01-02 in UTC.
        String temp = sdf.format(new Date(Long.parseLong(updateTime)));
        datetime.setText(temp);
        //处理已读未读，未读为黑色，已读为灰色
        String id = item.getString("id");
        String type = item.getString("type");
        // A stored (id, type) pair marks the item as read. Both branches set a colour because
        // holders are recycled and would keep the previous row's colour.
        boolean isExist = DBManager.getInstance(mContext).queryIsExist(id, type);
        if (isExist) {
            title.setTextColor(Color.parseColor("#737373"));
        } else {
            title.setTextColor(Color.parseColor("#000000"));
        }
    }
}
