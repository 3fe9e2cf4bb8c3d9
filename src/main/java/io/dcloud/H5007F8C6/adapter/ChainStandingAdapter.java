package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.util.List;

/**
 * Binds only the row's "name" to one title view, with no image, date or read state.
 */
public class ChainStandingAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public ChainStandingAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_chain_standing_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int pos = helper.getAdapterPosition();
        TextView title = helper.getView(R.id.adapter_chain_standing_item_tv_title);
        // Every row sets the title, so recycled holders never show stale text.
        title.setText(item.getString("name"));
    }
}
