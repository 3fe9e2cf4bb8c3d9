/*
 * A RecyclerView adapter for the supply-and-demand statement list of organisations. Each row shows
 * a round badge holding the organisation name's first character, with a background that alternates
 * by row. It also shows the full name and an added marker that is visible only when isAdd equals
 * 1.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.util.List;

public class GongXinStatementAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public GongXinStatementAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_gong_xin_statement_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        // If the holder is not attached, this is -1 (NO_POSITION). Since -1 % 2 is -1, such a row
        // takes the odd-row background.
        int position = helper.getAdapterPosition();

        TextView tvHead = helper.getView(R.id.adapter_gong_xin_statement_item_tv_head);
        TextView tvName = helper.getView(R.id.adapter_gong_xin_statement_item_tv_name);
        ImageView ivAdd = helper.getView(R.id.adapter_gong_xin_statement_item_iv_isAdd);

        // 奇偶行交替背景
        if (position % 2 == 0) {
            tvHead.setBackgroundResource(R.drawable.shape_statement_bg2);
        } else {
            tvHead.setBackgroundResource(R.drawable.shape_statement_bg);
        }
        // The badge shows the first character of orgName. An empty or missing name leaves the
        // badge blank.
        String orgName = item.getString("orgName");
        tvHead.setText(orgName == null || orgName.isEmpty() ? "" : orgName.substring(0, 1));
        tvName.setText(item.getString("orgName"));
        // INVISIBLE rather than GONE keeps the icon's space, so the names stay aligned whether or
        // not the marker shows.
        if (item.getInt("isAdd") == 1) {
            ivAdd.setVisibility(View.VISIBLE);
        } else {
            ivAdd.setVisibility(View.INVISIBLE);
        }

    }
}
