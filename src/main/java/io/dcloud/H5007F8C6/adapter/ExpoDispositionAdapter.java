/*
 * A grid adapter for expo booth images. It binds each map in the list to one image row and shows a
 * rounded cover loaded from the image server. Rows with no cover path show the default enterprise
 * picture instead. It uses the classic ListView holder pattern: a new row is inflated only when no
 * recycled view is passed in, and the holder rides in the view's tag.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.List;

/**
 * 展会中心：展台展位
 */
public class ExpoDispositionAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list reference passed to the constructor is used as is. Later changes to that list show
     * up once the list view is told to refresh.
     */
    private List<ExtendMap<String, Object>> data;
    private LayoutInflater layoutInflater;


    public ExpoDispositionAdapter(Context context, List<ExtendMap<String, Object>> data) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the item's own root layout params are not resolved against the
            // parent, so the list view applies its defaults.
            convertView = layoutInflater.inflate(R.layout.adapter_expo_disposition_item, null, false);

            // The holder is stored in the tag so recycled rows reuse this lookup instead of
            // searching the tree again on every bind.
            holder.ivImage = convertView.findViewById(R.id.adapter_expo_disposition_item_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String coverimg = data.get(position).getString("coverimg");
        if (TextUtils.isEmpty(coverimg)) {
            // Clearing first cancels any load still pending from the row's earlier position.
            // Otherwise that image could arrive after the default is set.
            Glide.with(context).clear(holder.ivImage);
            holder.ivImage.setImageResource(R.drawable.def_qiye);
        } else {
            // The corner radius is in pixels.
            RoundedCorners roundedCorners = new RoundedCorners(25);
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context)
                    .load(AppConfig.BASE_IMAGE_URL + coverimg);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.def_qiye) //图片加载出来前，显示的图片
                    .fallback(R.drawable.def_qiye) //url为空的时候,显示的图片
                    .error(R.drawable.def_qiye); //图片加载失败后，显示的图片
            options.dontAnimate();
            // The placeholder, fallback and error options are applied first, then the
            // rounded-corner transform is merged on top of them.
            drawableRequestBuilder.apply(options).apply(RequestOptions.bitmapTransform(roundedCorners)).into(holder.ivImage);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
    }
}
