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

/**
 * Binds a title and a hidden "about" text. The title colour shows read state.
 */
public class ExpoBlueprintAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public ExpoBlueprintAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_expo_blueprint_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int pos = helper.getAdapterPosition();
        TextView title = helper.getView(R.id.adapter_expo_blueprint_item_tv_title);
        TextView content = helper.getView(R.id.adapter_expo_blueprint_item_tv_content);
        title.setText(item.getString("title"));
        content.setText(item.getString("about"));
        // The about text is set but GONE, so it takes no space.
        content.setVisibility(View.GONE);
        //处理已读未读，未读为黑色，已读为灰色
        String id = item.getString("id");
        String type = item.getString("type");
        // A stored (id, type) pair means read, shown gray. Both colours are set because holders
        // are reused.
        boolean isExist = DBManager.getInstance(mContext).queryIsExist(id, type);
        if (isExist) {
            title.setTextColor(Color.parseColor("#737373"));
        } else {
            title.setTextColor(Color.parseColor("#000000"));
        }
    }
}
