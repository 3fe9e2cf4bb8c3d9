/*
 * Supplies the options of a selection dialog as rows of text, painting the chosen row red and
 * every other row dark grey. Callers mark a choice with setCurItem or swap in new options with
 * setData. Both store the index and call notifyDataSetChanged, so the widget redraws and getView
 * recolours every row.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.dcloud.H5007F8C6.R;

public class TheRepairDialogAdapter extends BaseAdapter {
    private Context mContext;
    private String[] texts;
    /**
     * Minus one matches no position, so no row is highlighted before a choice is made; setData
     * resets the index to 0, which selects the first new option.
     */
    private int curItem = -1; // 当前选中的 item

    public TheRepairDialogAdapter(Context context, String[] texts) {
        this.mContext = context;
        this.texts = texts;
    }

    public void setCurItem(int position) {
        this.curItem = position;
        notifyDataSetChanged();
    }

    public void setData(String[] texts) {
        this.texts = texts;
        this.curItem = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return texts.length;
    }

    @Override
    public Object getItem(int position) {
        return texts[position];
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
            convertView = View.inflate(mContext,R.layout.adapter_dialog_the_repair_item, null);
            viewHolder.tvText = convertView.findViewById(R.id.adapter_dialog_the_repair_item_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a colour because a recycled row would otherwise keep the colour of the
        // row it last showed.
        if (position == curItem) {
            viewHolder.tvText.setTextColor(Color.parseColor("#fe525b"));
        } else {
            viewHolder.tvText.setTextColor(Color.parseColor("#333333"));
        }
        viewHolder.tvText.setText(texts[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView tvText;
    }
}
