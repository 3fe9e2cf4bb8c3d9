/*
 * Lists map search results, each showing an enterprise name and address, and opens
 * SingleMapActivity for the tapped entry. Binding only fills the two text views and attaches a
 * click listener to the row's container. When the row is tapped, the listener reads the item's
 * fields, packs them into a Bundle and starts the activity.
 */
package io.dcloud.H5007F8C6.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.SingleMapActivity;

import java.util.List;

public class MapSearchResultAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    /**
     * Typed as Activity so startActivity can be called without the new-task flag that a
     * non-activity context would need.
     */
    private Activity mContext;

    public MapSearchResultAdapter(Activity context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_map_search_result_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();
        ConstraintLayout clBg = helper.getView(R.id.adapter_map_search_result_item_cl_click);
        TextView tvEntName = helper.getView(R.id.adapter_map_search_result_item_tv_ent_name);
        TextView tvEntAddress = helper.getView(R.id.adapter_map_search_result_item_tv_ent_address);
        TextView tvGoto = helper.getView(R.id.adapter_map_search_result_item_tv_ent_goto);

        tvEntName.setText(item.getString("entName"));
        tvEntAddress.setText(item.getString("entAddress"));

        // A new listener is built on every bind and captures this item, so a recycled row always
        // opens the record it currently shows.
        View.OnClickListener clickToMap = view -> {
            String entId = item.getString("entId");
            String entName = item.getString("entName");
            String customStatus = item.getString("customStatus");
            // Coordinates are read when the row is tapped, not when it is bound, from the item's
            // lat and lon entries.
            double lat = item.getDouble("lat");
            double lon = item.getDouble("lon");

            // The started activity receives these keys and types in its extras.
            Bundle bundle = new Bundle();
            bundle.putString("entId",entId);
            bundle.putString("entName",entName);
            bundle.putString("customStatus",customStatus);
            bundle.putDouble("lat",lat);
            bundle.putDouble("lon",lon);

            Intent intent = new Intent(mContext, SingleMapActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        };
        // The whole row container is the click target for the entry.
        clBg.setOnClickListener(clickToMap);
    }
}
