/*
 * A RecyclerView adapter for the task list under a statement, built on BaseQuickAdapter. Each row
 * is titled "任务" plus its 1-based position and fills the job content, goal, progress, details and
 * remarks. Tapping the header row toggles an expanded section with a divider, the job content and
 * a state block, and swaps the arrow icon. Expansion is held only in view visibility, so each bind
 * resets the row to collapsed.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.util.List;

public class GongXinStatementInfoVAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {

    private Context mContext;

    public GongXinStatementInfoVAdapter(Context context, List<ExtendMap<String, Object>> data) {
        super(R.layout.adapter_gong_xin_statement_info_item_v, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        int position = helper.getAdapterPosition();

        RelativeLayout rlItem = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_rl);
        TextView tvNo = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv);
        View viewLine = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_view_line);
        // Every bind forces the collapsed state, because holders are recycled. A row that was
        // expanded, scrolled away and bound again comes back collapsed.
        viewLine.setVisibility(View.GONE);
        TextView tvJobContent = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_jobContent);
        tvJobContent.setVisibility(View.GONE);
        LinearLayout llState = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_ll_state);
        llState.setVisibility(View.GONE);
        ImageView ivState = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_iv_state);
        // This arrow image marks the collapsed state. The click handler swaps it for the expanded
        // arrow.
        ivState.setImageResource(R.mipmap.sanjiaoxing2);

        TextView tvJobGoal = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_jobGoal);
        TextView tvProgress = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_progress);
        TextView tvDetails = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_details);
        TextView tvRemarks = helper.getView(R.id.adapter_gong_xin_statement_info_item_v_tv_remarks);

        // Position 0 shows "任务1", position 1 shows "任务2", and so on.
        tvNo.setText("任务" + (position + 1));

        // 点击展开/收起任务详情
        rlItem.setOnClickListener(v -> {
            if (llState.getVisibility() == View.GONE) {
                llState.setVisibility(View.VISIBLE);
                ivState.setImageResource(R.mipmap.sanijaoxing);
                viewLine.setVisibility(View.VISIBLE);
                tvJobContent.setVisibility(View.VISIBLE);
            } else {
                llState.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.sanjiaoxing2);
                viewLine.setVisibility(View.GONE);
                tvJobContent.setVisibility(View.GONE);
            }
        });

        // The content text is set even while hidden, so expanding shows it at once without another
        // bind.
        tvJobContent.setText(item.getString("jobContent"));
        tvJobGoal.setText(item.getString("jobGoal"));
        tvProgress.setText(item.getString("progress"));
        tvDetails.setText(item.getString("details"));
        tvRemarks.setText(item.getString("remarks"));


    }
}
