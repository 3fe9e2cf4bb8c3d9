/*
 * A RecyclerView adapter for financing projects, built on BaseQuickAdapter. For each row it copies
 * the project name, the investable amount text, the cooperation mode and the investment term from
 * the item map into four text views. The last two get fixed Chinese labels in front.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.util.List;

/**
 * 融资项目
 */
public class FinancingProjectAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public FinancingProjectAdapter(Context context, List<ExtendMap<String, Object>> data) {
        // The four view IDs read in convert must be present in this layout.
        super(R.layout.adapter_financing_project_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        TextView tvProjectName = helper.getView(R.id.adapter_financing_project_item_tv_projectName);
        TextView tvInvestableAmountStr = helper.getView(R.id.adapter_financing_project_item_tv_investableAmountStr);
        TextView tvCooperation = helper.getView(R.id.adapter_financing_project_item_tv_cooperation);
        TextView tvInvestmentHorizonStr = helper.getView(R.id.adapter_financing_project_item_tv_investmentHorizonStr);

        tvProjectName.setText(item.getString("projectName"));
        // The amount is shown exactly as the server's preformatted string, with no number parsing
        // here.
        tvInvestableAmountStr.setText(item.getString("investableAmountStr"));
        tvCooperation.setText("合作方式："+item.getString("cooperation"));
        tvInvestmentHorizonStr.setText("投资期限："+item.getString("investmentHorizonStr"));
    }
}
