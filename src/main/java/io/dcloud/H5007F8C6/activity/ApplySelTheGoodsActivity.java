/*
 * Lets the user choose how goods are handed over: type 1 with the shop's flat freight, type 2 self
 * pickup, or type 3 shop delivery. The choice is returned with result code 3002. initView reads
 * the freight and which options are offered from the extras. selType restyles the three buttons
 * and, for types 2 and 3, opens a date-time dialog whose callback stores deliverTime. onCommit
 * requires a time for types 2 and 3, then puts the freight to charge, the type and the time into
 * the result.
 */
package io.dcloud.H5007F8C6.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.view.dialog.DateTimeSelDialog;

public class ApplySelTheGoodsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.activity_apply_sel_the_goods_tv_text)
    TextView tvText;
    @BindView(R.id.activity_apply_sel_the_goods_tv_type1)
    TextView tvType1;
    @BindView(R.id.activity_apply_sel_the_goods_tv_type2)
    TextView tvType2;
    @BindView(R.id.activity_apply_sel_the_goods_tv_type3)
    TextView tvType3;

    /**
     * Freight as a decimal string from the extras. It is parsed with Float.parseFloat wherever it
     * is shown, so it must be numeric.
     */
    String freight = "0";//统一邮费
    String deliverType = "1";//交付类型
    /**
     * Set only by the date-time dialog and never cleared on a type change, so a time picked for
     * one option carries over to the other.
     */
    String deliverTime = "";//自取时间、配送时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_sel_the_goods;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        freight = bundle.getString("freight");//统一邮费
        String userTake = bundle.getString("userTake");//自取
        String shopSend = bundle.getString("shopSend");//配送

        // Any value equal to zero, such as "0" or "0.00", shows the shop-pays text; "8" instead
        // shows "运费：8元".
        if (Float.parseFloat(freight) == 0) {
            tvText.setText("运费由商家承担");
        } else {
            tvText.setText("运费：" + freight + "元");
        }

        // A flag of "0" hides the matching option, and any other value leaves it shown.
        if (userTake.equals("0")) {
            tvType2.setVisibility(View.GONE);
        }
        if (shopSend.equals("0")) {
            tvType3.setVisibility(View.GONE);
        }

        setToolbar(toolbar, tvTitle, title);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    public void selType(View v) {
        // All three buttons are reset to the unselected style first, so only the tapped one ends
        // up highlighted.
        tvType1.setTextColor(Color.parseColor("#000000"));
        tvType2.setTextColor(Color.parseColor("#000000"));
        tvType3.setTextColor(Color.parseColor("#000000"));

        tvType1.setBackgroundResource(R.drawable.shape_new_get_code_btn2);
        tvType2.setBackgroundResource(R.drawable.shape_new_get_code_btn2);
        tvType3.setBackgroundResource(R.drawable.shape_new_get_code_btn2);

        switch (v.getId()) {
            case R.id.activity_apply_sel_the_goods_tv_type1:
                deliverType = "1";
                tvType1.setTextColor(Color.parseColor("#ffffff"));
                tvType1.setBackgroundResource(R.drawable.shape_new_login_btn);
                if (Float.parseFloat(freight) == 0) {
                    tvText.setText("运费由商家承担");
                } else {
                    tvText.setText("运费：" + freight + "元");
                }
                break;
            case R.id.activity_apply_sel_the_goods_tv_type2:
                deliverType = "2";
                tvType2.setTextColor(Color.parseColor("#ffffff"));
                tvType2.setBackgroundResource(R.drawable.shape_new_login_btn);
                // The freight text is cleared here and replaced by the chosen time once the dialog
                // reports it.
                tvText.setText("");
                selectDatetime("自取时间");
                break;
            case R.id.activity_apply_sel_the_goods_tv_type3:
                deliverType = "3";
                tvType3.setTextColor(Color.parseColor("#ffffff"));
                tvType3.setBackgroundResource(R.drawable.shape_new_login_btn);
                tvText.setText("");
                selectDatetime("配送时间");
                break;
        }
    }


    /**
     * 选择时间
     */
    public void selectDatetime(String typeText) {
        DateTimeSelDialog dateTimeSelDialog = new DateTimeSelDialog(this, "请选择" + typeText);
        // text is what gets displayed, while value is what gets stored and returned as
        // deliverTime.
        dateTimeSelDialog.setSelTextCallback((text, value) -> {
            tvText.setText(typeText + "：" + text);
            deliverTime = value;
        });
        dateTimeSelDialog.show();
    }

    public void onCommit(View v) {
        // Without a time, the dialog is reopened and nothing is returned.
        if (deliverType.equals("2") && TextUtils.isEmpty(deliverTime)) {
            showToast("请选择自取时间");
            selectDatetime("自取时间");
            return;
        }

        if (deliverType.equals("3") && TextUtils.isEmpty(deliverTime)) {
            showToast("请选择配送时间");
            selectDatetime("配送时间");
            return;
        }

        Bundle bundle = new Bundle();
        // Only type 1 passes the freight on; pickup and delivery return "0".
        switch (deliverType) {
            case "1":
                //1为商家统一邮费
                bundle.putString("freight", freight);

                break;
            case "2":
                //2为用户自取
                bundle.putString("freight", "0");
                break;
            case "3":
                //3为商家自送
                bundle.putString("freight", "0");
                break;
        }

        bundle.putString("deliverType", deliverType);
        bundle.putString("deliverTime", deliverTime);//自取时间、配送时间
        // The launching intent is reused as the result, so its original extras travel back with
        // the new keys.
        Intent intent = getIntent();
        intent.putExtras(bundle);
        setResult(3002, intent);
        finish();

    }
}
