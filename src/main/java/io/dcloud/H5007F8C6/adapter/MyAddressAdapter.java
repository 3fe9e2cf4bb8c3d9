/*
 * Binds each address map to an address row: consignee and mobile on one line, the address below,
 * and a default marker shown only when isDefault is 1. Each bind also rewires the row's two
 * buttons. Edit copies the item's fields into a Bundle and starts ApplyAddAddressActivity for a
 * result from the host Activity. Delete hands only the id to MyAddressCallback, which does the
 * actual removal.
 */
package io.dcloud.H5007F8C6.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ApplyAddAddressActivity;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<ExtendMap<String, Object>, BaseViewHolder> {
    /**
     * Kept as an Activity, not a plain Context, because startActivityForResult is an Activity
     * method, and the result comes back to this Activity's onActivityResult.
     */
    private Activity mContext;
    /**
     * May be null, in which case the delete button does nothing.
     */
    private MyAddressCallback mCallback;

    public MyAddressAdapter(Activity context, List<ExtendMap<String, Object>> data, MyAddressCallback callback) {
        super(R.layout.adapter_my_address_item, data);
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtendMap<String, Object> item) {
        helper.getAdapterPosition();

        TextView tvNameTel = helper.getView(R.id.adapter_my_address_item_tv_name_tel);
        TextView tvAddress = helper.getView(R.id.adapter_my_address_item_tv_address);
        TextView tvDef = helper.getView(R.id.adapter_my_address_item_tv_def);
        TextView tvEdit = helper.getView(R.id.adapter_my_address_item_tv_edit);
        TextView tvDel = helper.getView(R.id.adapter_my_address_item_tv_del);

        // Two spaces separate the values, so consignee A and mobile 123 show as "A  123".
        tvNameTel.setText(item.getString("consignee") + "  " + item.getString("mobile"));
        tvAddress.setText(item.getString("address"));
        if (item.getInt("isDefault") == 1) {
            tvDef.setVisibility(View.VISIBLE);
        } else {
            tvDef.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, and each lambda captures the item being bound, so
        // a recycled row always acts on the address it currently shows.
        tvEdit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("title", "编辑地址");
            bundle.putString("id", item.getString("id"));
            bundle.putString("provinceCode", item.getString("provinceCode"));
            bundle.putString("provinceName", item.getString("provinceName"));
            bundle.putString("cityCode", item.getString("cityCode"));
            bundle.putString("cityName", item.getString("cityName"));
            bundle.putString("areaCode", item.getString("areaCode"));
            bundle.putString("areaName", item.getString("areaName"));
            bundle.putString("address", item.getString("address"));
            bundle.putString("consignee", item.getString("consignee"));
            bundle.putString("mobile", item.getString("mobile"));
            // Read with getString here, although the visibility check above reads it with getInt,
            // so the edit screen receives it as a string.
            bundle.putString("isDefault", item.getString("isDefault"));
            Intent addAddress = new Intent(mContext, ApplyAddAddressActivity.class);
            addAddress.putExtras(bundle);
            // 301 is the request code the host Activity receives in onActivityResult for this
            // edit.
            mContext.startActivityForResult(addAddress, 301);
        });

        tvDel.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.delAddress(item.getString("id"));
            }
        });
    }

    public interface MyAddressCallback {
        /**
         * 删除地址
         */
        void delAddress(String id);
    }
}
