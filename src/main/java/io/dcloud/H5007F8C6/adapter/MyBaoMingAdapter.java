/*
 * Binds order maps to order rows. The fixed text fields are filled first, then status decides
 * which action panel is visible and which buttons get listeners; for status 4, returnStatus
 * decides. Status 0 shows the unpaid panel with pay and cancel, while status 2, and status 4 with
 * returnStatus 0, show the delete panel. Statuses 1 and 3 and the other return states hide both
 * panels. Button actions go through OrderBtnCallback: pay passes serialNo and totalAmount, and
 * cancel and delete pass the order id.
 */
package io.dcloud.H5007F8C6.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;

import java.util.List;

public class MyBaoMingAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    private Context mContext;
    /**
     * Optional; each button checks it for null before calling, so a null callback makes the
     * buttons do nothing.
     */
    private OrderBtnCallback mCallBack;

    public MyBaoMingAdapter(Context context, List<ExtendMap<String, Object>> data, OrderBtnCallback callback) {
        super(R.layout.adapter_my_order_item, data);
        this.mContext = context;
        this.mCallBack = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        TextView tvOrderNo = helper.getView(R.id.adapter_my_order_item_tv_order_no);
        TextView tvName = helper.getView(R.id.adapter_my_order_item_tv_name);
        TextView tvType = helper.getView(R.id.adapter_my_order_item_tv_type);
        TextView tvPrice = helper.getView(R.id.adapter_my_order_item_tv_price);
        TextView tvNum = helper.getView(R.id.adapter_my_order_item_tv_num);
        TextView tvStatus = helper.getView(R.id.adapter_my_order_item_tv_status);
        LinearLayout llNoPay = helper.getView(R.id.adapter_my_order_item_ll_no_pay);
        LinearLayout llCancel = helper.getView(R.id.adapter_my_order_item_ll_cancel);
        TextView tvCancel = helper.getView(R.id.adapter_my_order_item_tv_cancel);
        TextView tvToPay = helper.getView(R.id.adapter_my_order_item_tv_to_pay);
        TextView tvDelOrder = helper.getView(R.id.adapter_my_order_item_tv_del_order);

        tvOrderNo.setText("订单" + item.getString("serialNo"));
        tvName.setText(item.getString("title"));
        tvType.setText(item.getString("detailName"));
        // Labels are built by plain concatenation, so totalAmount "9.90" shows as "￥9.90" and num
        // "2" on the next line as "x2".
        tvPrice.setText("￥" + item.getString("totalAmount"));
        tvNum.setText("x" + item.getString("num"));
        tvStatus.setText(item.getString("statusDesc"));

        // status must not be null, because a switch on a null String throws NullPointerException;
        // in every handled case at most one of the two panels is visible.
        switch (item.getString("status")) {
            case "0":
                llNoPay.setVisibility(View.VISIBLE);
                llCancel.setVisibility(View.GONE);
                //去支付按钮
                tvToPay.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        // Pay passes the serial number and amount rather than the id, so the
                        // payment step can run without looking the order up again.
                        mCallBack.orderToPay(item.getString("serialNo"), item.getString("totalAmount"));
                    }
                });
                //取消订单按钮
                tvCancel.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        mCallBack.orderCancel(item.getString("id"));
                    }
                });
                break;
            case "3":
                llNoPay.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                break;
            case "4":
                // Inside status 4 the return state picks the panel, and it must also be non-null
                // for this nested switch.
                String returnStatus = item.getString("returnStatus");
                switch (returnStatus) {
                    case "0":
                        //展示删除订单按钮
                        llNoPay.setVisibility(View.GONE);
                        llCancel.setVisibility(View.VISIBLE);
                        // Same delete wiring as status 2, so both paths call orderDel with the
                        // same id field.
                        tvDelOrder.setOnClickListener(v -> {
                            if (mCallBack != null) {
                                mCallBack.orderDel(item.getString("id"));
                            }
                        });
                        break;
                    case "1":
                    case "2":
                    case "3":
                        llNoPay.setVisibility(View.GONE);
                        llCancel.setVisibility(View.GONE);
                        break;
                }
                break;
            case "1":
                llNoPay.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                break;
            case "2":
                //展示删除订单按钮
                llNoPay.setVisibility(View.GONE);
                llCancel.setVisibility(View.VISIBLE);
                tvDelOrder.setOnClickListener(v -> {
                    if (mCallBack != null) {
                        mCallBack.orderDel(item.getString("id"));
                    }
                });
                break;
        }
    }

    /**
     * Implemented by the host to carry out the three order actions; the adapter only reports which
     * order and which action.
     */
    public interface OrderBtnCallback {
        //取消订单
        void orderCancel(String objId);

        //删除订单
        void orderDel(String objId);

        //订单去支付
        void orderToPay(String serialNo,String totalAmount);
    }
}
