/*
 * Binds each item map to a one-line list row. The title comes from the map. Its colour is grey
 * when DBManager's queryIsExist reports the item's id and type pair as present, and black
 * otherwise. The lookup runs on every bind, so a row shows the database as it stands when the row
 * is drawn.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.db.DBManager;

import java.util.List;

/**
 * 信息化和联网项目列表. Same greying rule as PolicyPaperAdapter; the row shows only the title.
 */
public class AboutInformationAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public AboutInformationAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_about_information_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        TextView tvTitle = helper.getView(R.id.adapter_about_information_item_tv_name);

        tvTitle.setText(item.getString("title"));
        // The id and type read here together form the lookup key.
        String id = item.getString("id");
        String type = item.getString("type");
        // 已读为灰色，未读为黑色. Both colours are set because holders are reused.
        if (DBManager.getInstance(mContext).queryIsExist(id, type)) {
            tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }
}
