/*
 * Feeds a list view from an array of image paths, one row per entry, empty entries included. This
 * keeps row positions equal to array indexes. Rows are recycled through a holder stored in the
 * view's tag. A non-empty path is prefixed with the image host and loaded by Glide, with one
 * loading drawable for placeholder, fallback and error. An empty or null path clears the image and
 * collapses the row.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.system.AppConfig;

/**
 * 定制企业详情图片列表. One full-width image per entry of detailImgs. Empty entries stay in the
 * array (the caller's click indexes the same array) and show as a hidden row.
 */
public class CustomEnterpriseInfoAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private String[] imagePaths;

    public CustomEnterpriseInfoAdapter(Context context, String[] imagePaths) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.imagePaths = imagePaths;
    }

    @Override
    public int getCount() {
        // Counts every entry, empty ones too; hiding happens per row in getView, not by shortening
        // the list.
        return imagePaths.length;
    }

    @Override
    public Object getItem(int position) {
        return imagePaths[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_custom_enterprise_info_item, null, false);
            viewHolder.ivImage = convertView.findViewById(R.id.adapter_custom_enterprise_info_item_iv_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // TextUtils.isEmpty below treats both null and the empty string as empty, so either one
        // hides the row.
        String imgPath = imagePaths[position];
        // Both branches set the visibility because a recycled row keeps the previous one.
        if (TextUtils.isEmpty(imgPath)) {
            // Clears whatever image the recycled row last showed, so nothing from another position
            // remains in it.
            viewHolder.ivImage.setImageDrawable(null);
            viewHolder.ivImage.setVisibility(View.GONE);
        } else {
            viewHolder.ivImage.setVisibility(View.VISIBLE);
            // Options are built per bind with no corner transform, so the image keeps its own
            // shape inside the view.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.jiazai)
                    .fallback(R.drawable.jiazai)
                    .error(R.drawable.jiazai)
                    .dontAnimate();
            Glide.with(context).load(AppConfig.BASE_IMAGE_URL + imgPath).apply(options).into(viewHolder.ivImage);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
    }
}
