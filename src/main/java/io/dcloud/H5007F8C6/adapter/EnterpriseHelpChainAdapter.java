package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Binds an appeal row: enterprise name, appeal point, status label and creation date.
 */
public class EnterpriseHelpChainAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public EnterpriseHelpChainAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_enterprise_help_chain, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int pos = helper.getAdapterPosition();
        TextView title = helper.getView(R.id.adapter_enterprise_help_chain_tv_title);
        TextView content = helper.getView(R.id.adapter_enterprise_help_chain_tv_content);
        TextView type = helper.getView(R.id.adapter_enterprise_help_chain_tv_type);
        TextView datetime = helper.getView(R.id.adapter_enterprise_help_chain_tv_date);


        title.setText(item.getString("entName"));
        content.setText(item.getString("appealpoint"));
        // Only status "0" writes the label, "未处理" in orange. For any other status this method
        // clears the label.
        if(item.getString("status").equals("0")) {
            type.setText("未处理");
            type.setTextColor(Color.parseColor("#F55125"));
        } else {
            type.setText("");
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The date comes from "createTime", not "updateTime", as epoch milliseconds. Non-numeric
        // text makes Long.parseLong throw.
        String updateTime = item.getString("createTime");
        String temp = sdf.format(new Date(Long.parseLong(updateTime)));
        datetime.setText(temp);
    }
}
