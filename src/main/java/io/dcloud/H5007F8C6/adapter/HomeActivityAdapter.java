/*
 * Fills a list of content rows from a caller-supplied list of ExtendMap records, one row per
 * record. getView reuses a recycled row through the ViewHolder kept in its tag, or inflates and
 * caches a new one. It then starts a Glide load of the cover, writes title, source, view count and
 * date, and greys the title when DBManager.queryIsExist returns true for the record's id and type.
 * The list reference is kept as passed, so changes to it appear only after the owning view queries
 * the adapter again, for example after notifyDataSetChanged.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeActivityAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * This is the caller's list, not a copy; getCount, getItem and getView all index into it, so
     * valid positions run from 0 to size minus 1.
     */
    private List<ExtendMap<String, Object>> list;


    public HomeActivityAdapter(Context context, List<ExtendMap<String, Object>> result) {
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
        // The position doubles as the id, so an id stays tied to a record only while the list
        // order is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // A null view means no row is available for reuse, so the layout is inflated and its
        // children are looked up once and cached in a ViewHolder stored as the tag; recycled rows
        // skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.adapter_home_activity_item, null, false);
            viewHolder.ivThumb = view.findViewById(R.id.adapter_home_activity_item_iv_thumb);
            viewHolder.tvTitle = view.findViewById(R.id.adapter_home_activity_item_tv_title);
            viewHolder.tvContent = view.findViewById(R.id.adapter_home_activity_item_tv_content);
            viewHolder.tvAuthor = view.findViewById(R.id.adapter_home_activity_item_tv_author);
            viewHolder.tvPersonNum = view.findViewById(R.id.adapter_home_activity_item_tv_person_num);
            viewHolder.tvDatetime = view.findViewById(R.id.adapter_home_activity_item_tv_datetime);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ExtendMap<String, Object> data = list.get(i);

        RoundedCorners roundedCorners = new RoundedCorners(10);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)//占位图
                .fallback(R.drawable.def_qiye)//网址为空的图
                .error(R.drawable.def_qiye)//有问题的图
                .dontAnimate()
                ;

        // Whatever coverimg holds is appended to AppConfig.BASE_IMAGE_URL. Glide's into on an
        // ImageView cancels any earlier request for that view, so a recycled row does not later
        // receive the previous record's cover.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(AppConfig.BASE_IMAGE_URL + data.getString("coverimg"));
        // The default images and the rounded-corner transform, radius 10 pixels, are applied here.
        drawableRequestBuilder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(viewHolder.ivThumb);


        viewHolder.tvTitle.setText(data.getString("title"));
        viewHolder.tvContent.setText(data.getString("remark"));
        // The remark is written but the view is then hidden, so it takes no space in the row.
        viewHolder.tvContent.setVisibility(View.GONE);
        viewHolder.tvAuthor.setText(data.getString("source"));
        // The read count is shown as given with a suffix appended, e.g. a readNum of 12 displays
        // as "12人观看".
        viewHolder.tvPersonNum.setText(data.getString("readNum") + "人观看");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // updateTime must be a whole number of milliseconds since the epoch; it is formatted as
        // year-month-day in the device's default time zone, and text that Long.parseLong cannot
        // read throws NumberFormatException out of getView.
        viewHolder.tvDatetime.setText(dateFormat.format(new Date(Long.parseLong(data.getString("updateTime")))));

        String dataId = data.getString("id");
        String dataType = data.getString("type");
        // The database is queried once for each row bound, on the thread that calls getView.
        if (DBManager.getInstance(context).queryIsExist(dataId, dataType)) {
            viewHolder.tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            // Rows are recycled (also while measuring), so an unread row is set back to black.
            viewHolder.tvTitle.setTextColor(Color.parseColor("#000000"));
        }

        return view;
    }

    class ViewHolder {
        public ImageView ivThumb;
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvAuthor;
        public TextView tvPersonNum;
        public TextView tvDatetime;
    }
}
