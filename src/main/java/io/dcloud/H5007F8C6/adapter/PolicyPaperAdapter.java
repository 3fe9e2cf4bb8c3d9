/*
 * Binds policy paper maps to single title rows, drawn grey when DBManager reports the item's id
 * and type as stored and black otherwise.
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

public class PolicyPaperAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public PolicyPaperAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_policy_paper_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        TextView tvTitle = helper.getView(R.id.adapter_policy_paper_item_tv_name);

        tvTitle.setText(item.getString("title"));
        String id = item.getString("id");
        String type = item.getString("type");
        // Both branches set a colour so a recycled row never keeps the previous item's colour, and
        // the storage lookup runs again on each bind.
        if (DBManager.getInstance(mContext).queryIsExist(id, type)) {
            tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }
}
