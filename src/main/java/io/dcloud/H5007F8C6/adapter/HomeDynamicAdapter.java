/*
 * Binds a caller-supplied list of ExtendMap records to rows of the adapter_home_dynamic_item
 * layout. Each getView call either takes a recycled row's ViewHolder from its tag or inflates a
 * new row. It then starts a Glide load of the cover and fills the text fields. Last, it picks the
 * title colour from DBManager.queryIsExist for the record's id and type. The list is kept as
 * passed, so the owner must notify the adapter after changing it.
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

public class HomeDynamicAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Shared with the caller, not copied; every position passed to getItem or getView must be
     * below its size.
     */
    private List<ExtendMap<String, Object>> list;


    public HomeDynamicAdapter(Context context, List<ExtendMap<String, Object>> result) {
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
        // Ids are plain positions, so they shift whenever records are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        // With no view to reuse, the row is inflated and its six children are found once and
        // cached in the tag, so later binds skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.adapter_home_dynamic_item, null, false);
            viewHolder.ivThumb = view.findViewById(R.id.adapter_home_dynamic_item_iv_thumb);
            viewHolder.tvTitle = view.findViewById(R.id.adapter_home_dynamic_item_tv_title);
            viewHolder.tvContent = view.findViewById(R.id.adapter_home_dynamic_item_tv_content);
            viewHolder.tvAuthor = view.findViewById(R.id.adapter_home_dynamic_item_tv_author);
            viewHolder.tvPersonNum = view.findViewById(R.id.adapter_home_dynamic_item_tv_person_num);
            viewHolder.tvDatetime = view.findViewById(R.id.adapter_home_dynamic_item_tv_datetime);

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
        // The cover URL is AppConfig.BASE_IMAGE_URL followed by the coverimg text. Calling into on
        // the same ImageView replaces any pending request, which keeps a recycled row from showing
        // an older record's image.
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(AppConfig.BASE_IMAGE_URL + data.getString("coverimg"));
        // The default images and a rounded-corner transform with a 15-pixel radius are applied.
        drawableRequestBuilder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(viewHolder.ivThumb);


        viewHolder.tvTitle.setText(data.getString("title"));
        viewHolder.tvContent.setText(data.getString("remark"));
        // The remark is set and then hidden with GONE, so the row lays out as if the view were
        // absent.
        viewHolder.tvContent.setVisibility(View.GONE);
        viewHolder.tvAuthor.setText(data.getString("source"));
        // readNum is shown as given with a suffix, e.g. 7 becomes "7人观看".
        viewHolder.tvPersonNum.setText(data.getString("readNum") + "人观看");

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // updateTime is read as epoch milliseconds and shown as year-month-day in the default time
        // zone; text that is not a whole number makes Long.parseLong throw NumberFormatException
        // and the row fails to bind.
        viewHolder.tvDatetime.setText(dateFormat.format(new Date(Long.parseLong(data.getString("updateTime")))));

        String dataId = data.getString("id");
        String dataType = data.getString("type");
        // One database lookup runs for every row bound, on the same thread as getView.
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
