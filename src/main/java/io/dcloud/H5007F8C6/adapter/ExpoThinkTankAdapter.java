/*
 * A list adapter for expo think-tank members. Each row shows a portrait loaded from the image
 * server plus a name line and a research-field line built from the item map. Views are inflated
 * only when no recycled row is passed in. Their lookups are cached in a holder kept in the view
 * tag, so reused rows skip the findViewById calls.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.List;

/**
 * 展会中心：智库团队
 */
public class ExpoThinkTankAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the exact list the caller passed in. The count and every lookup read it live, by
     * position.
     */
    private List<ExtendMap<String, Object>> data;
    private LayoutInflater layoutInflater;


    public ExpoThinkTankAdapter(Context context, List<ExtendMap<String, Object>> data) {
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
            // The null root means the row's XML layout params are not matched to the list at
            // inflate time.
            convertView = layoutInflater.inflate(R.layout.adapter_expo_think_tank_item, null, false);

            holder.ivImage = convertView.findViewById(R.id.adapter_expo_think_tank_item_iv);
            holder.tvName = convertView.findViewById(R.id.adapter_expo_think_tank_item_tv_name);
            holder.tvIntro = convertView.findViewById(R.id.adapter_expo_think_tank_item_tv_intro);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String headPortrait = data.get(position).getString("headPortrait");
        // An empty or null portrait path clears the image left from a recycled row.
        if (!TextUtils.isEmpty(headPortrait)) {
            Glide.with(context).load(AppConfig.BASE_IMAGE_URL + headPortrait).into(holder.ivImage);
        } else {
            // No placeholder, fallback or error drawable is set on this request. A null model
            // therefore leaves the view with nothing drawn.
            Glide.with(context).load((String) null).into(holder.ivImage);
        }
        // Both text lines add a fixed Chinese label in front of the raw map value. A label change
        // means editing these literals.
        holder.tvName.setText("姓名："+data.get(position).getString("name"));
        holder.tvIntro.setText("研究领域："+data.get(position).getString("field"));
        return convertView;
    }

    class ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvIntro;
    }
}
