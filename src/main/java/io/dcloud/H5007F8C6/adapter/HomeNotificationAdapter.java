/*
 * Shows a caller-supplied list of ExtendMap records as notification rows with cover, title,
 * source, view count and date. getView reuses the ViewHolder held in a recycled row's tag or
 * inflates a new row, then binds the record at that position. The cover loads through Glide, and
 * the title colour depends on DBManager.queryIsExist for the record's id and type. Unlike the
 * other row adapters, this row has no content text and its thumbnail is a RoundImageView.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.view.RoundImageView;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeNotificationAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Kept as passed rather than copied, so the caller's later edits take effect only once the
     * adapter is told to refresh.
     */
    private List<ExtendMap<String, Object>> list;


    public HomeNotificationAdapter(Context context, List<ExtendMap<String, Object>> result) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = result;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it follows a record only while the list order holds.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // Only a new row is inflated and searched; its five children are cached in a ViewHolder
        // stored as the tag for reuse.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.adapter_home_notification_item, null, false);
            viewHolder.ivThumb = view.findViewById(R.id.adapter_home_notification_item_iv_thumb);
            viewHolder.tvTitle = view.findViewById(R.id.adapter_home_notification_item_tv_title);
            viewHolder.tvAuthor = view.findViewById(R.id.adapter_home_notification_item_tv_author);
            viewHolder.tvPersonNum = view.findViewById(R.id.adapter_home_notification_item_tv_person_num);
            viewHolder.tvDatetime = view.findViewById(R.id.adapter_home_notification_item_tv_datetime);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ExtendMap<String, Object> data = list.get(i);
        RoundedCorners roundedCorners = new RoundedCorners(15);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)//占位图
                .fallback(R.drawable.def_qiye)//网址为空的图
                .error(R.drawable.def_qiye)//有问题的图
                .dontAnimate()
                ;
        // The cover URL is AppConfig.BASE_IMAGE_URL plus the coverimg text; a failed load shows
        // the def_qiye error image.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(AppConfig.BASE_IMAGE_URL + data.getString("coverimg"));
        // The 15-pixel rounded-corner transform is merged into the options, and loading into the
        // RoundImageView cancels any earlier request for that view.
        drawableRequestBuilder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(viewHolder.ivThumb);

        viewHolder.tvTitle.setText(data.getString("title"));
        viewHolder.tvAuthor.setText(data.getString("source"));
        // readNum is printed as given with a suffix, e.g. 30 shows as "30人观看".
        viewHolder.tvPersonNum.setText(data.getString("readNum") + "人观看");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // updateTime has to be whole epoch milliseconds; it is formatted as year-month-day in the
        // device's default time zone, and unparseable text throws NumberFormatException from
        // getView.
        viewHolder.tvDatetime.setText(dateFormat.format(new Date(Long.parseLong(data.getString("updateTime")))));

        String dataId = data.getString("id");
        String dataType = data.getString("type");
        // The database is queried once for each bound row, on getView's thread.
        if (DBManager.getInstance(context).queryIsExist(dataId, dataType)) {
            viewHolder.tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            // Rows are recycled (also while measuring), so an unread row is set back to black.
            viewHolder.tvTitle.setTextColor(Color.parseColor("#000000"));
        }

        return view;
    }

    class ViewHolder {
        public RoundImageView ivThumb;
        public TextView tvTitle;
        public TextView tvAuthor;
        public TextView tvPersonNum;
        public TextView tvDatetime;
    }
}
