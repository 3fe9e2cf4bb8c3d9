/*
 * Shows a list of names in which several can be selected at once. Selected rows get red text and a
 * visible mark image. The selection is kept as positions written as strings in selItem. addSelItem
 * and removeSelItem change the selection and refresh the list, and setData replaces the names and
 * clears the selection.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import io.dcloud.H5007F8C6.R;

import java.util.ArrayList;
import java.util.List;

public class MultiGeneralSelectAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mNameList;
    /**
     * Holds positions as decimal strings, for example "3" for the fourth row; getView matches them
     * with "" + position.
     */
    private List<String> selItem = new ArrayList<>();

    public MultiGeneralSelectAdapter(Context context, List<String> nameList) {
        this.mContext = context;
        this.mNameList = nameList;
    }

    /**
     * 多选的逻辑
     */
    public void addSelItem(String position) {
        // There is no duplicate check, so a position added twice stays selected after one
        // removeSelItem call.
        selItem.add(position);
        notifyDataSetChanged();
    }

    public void removeSelItem(String position) {
        // This is List.remove(Object), so the first equal string is dropped. A position that is
        // not present leaves the list unchanged.
        selItem.remove(position);
        notifyDataSetChanged();
    }

    public void setData(List<String> tempList){
        // Changes in place the list passed to the constructor, because the adapter keeps that
        // reference.
        mNameList.clear();
        mNameList.addAll(tempList);
        // Cleared because the stored positions would otherwise point at rows of the old names.
        selItem.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNameList.get(position);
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
            // Inflated with no parent, and the holder is tagged onto the row so recycled rows skip
            // the lookups.
            convertView = View.inflate(mContext, R.layout.adapter_dialog_multi_general_select_item, null);
            holder.tvText = convertView.findViewById(R.id.adapter_dialog_multi_general_item_tv);
            holder.ivImage = convertView.findViewById(R.id.adapter_dialog_multi_general_item_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position is turned into a string to match selItem, so row 2 is highlighted when "2"
        // was added. Both branches set the color and visibility because rows are reused.
        if (selItem.contains("" + position)) {
            holder.tvText.setTextColor(Color.parseColor("#fe525b"));
            holder.ivImage.setVisibility(View.VISIBLE);
        } else {
            holder.tvText.setTextColor(Color.parseColor("#333333"));
            holder.ivImage.setVisibility(View.GONE);
        }

        holder.tvText.setText(mNameList.get(position));

        return convertView;
    }

    private class ViewHolder {
        TextView tvText;
        ImageView ivImage;
    }
}
