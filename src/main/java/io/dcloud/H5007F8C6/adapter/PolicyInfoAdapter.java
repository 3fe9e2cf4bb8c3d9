/*
 * Binds policy info maps to title rows whose colour depends on local storage. When DBManager
 * reports a record for the item's id and type, the title is drawn grey, otherwise black. The
 * remark is written into the content view, but that view is always hidden.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.db.DBManager;

import java.util.List;

public class PolicyInfoAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;

    public PolicyInfoAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_expo_blueprint_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        TextView tvTitle = helper.getView(R.id.adapter_expo_blueprint_item_tv_title);
        TextView tvContent = helper.getView(R.id.adapter_expo_blueprint_item_tv_content);

        tvTitle.setText(item.getString("title"));
        tvContent.setText(item.getString("remark"));
        tvContent.setVisibility(View.GONE);

        String id = item.getString("id");
        String type = item.getString("type");
        // The lookup runs on every bind, so a change to the stored records shows once the row is
        // bound again, for example after notifyDataSetChanged. Both branches set a colour so the
        // row never keeps the previous item's colour.
        if (DBManager.getInstance(mContext).queryIsExist(id, type)) {
            tvTitle.setTextColor(Color.parseColor("#737373"));
        } else {
            tvTitle.setTextColor(Color.parseColor("#000000"));
        }
    }
}
