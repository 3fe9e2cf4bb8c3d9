/*
 * Feeds a GridView from a list of image paths, one cell per path. The list is held by reference,
 * so the count always matches the caller's current list. getView reuses a recycled cell through
 * the holder kept in its tag. It then loads the host-prefixed path with Glide, using 4-pixel
 * rounded corners and one default drawable for loading, empty and failed images.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.List;

/**
 * Image grid of the enterprise page (products and cart images). Each entry is a path relative to
 * the image host; positions line up with the caller's list, which its click handler indexes.
 */
public class ChainEnterpriseGridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<String> list;

    public ChainEnterpriseGridViewAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        list = imageUrls;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the layout params set on the item layout's root are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.adapter_chain_enterprise_grid_view_item, null, false);
            viewHolder.ivImage = convertView.findViewById(R.id.adapter_chain_enterprise_grid_view_item_iv_image);
            // The holder rides on the view so that later reuse skips findViewById.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.def_qiye)//占位图
                .fallback(R.drawable.def_qiye)//网址为空的图
                .error(R.drawable.def_qiye)//有问题的图
                .dontAnimate()
                .transform(new RoundedCorners(4));
        // Every bind starts a new load. Glide drops any earlier load aimed at the same ImageView,
        // so a recycled cell does not keep a stale image.
        Glide.with(context).load(AppConfig.BASE_IMAGE_URL + list.get(position)).apply(options).into(viewHolder.ivImage);
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
    }
}
