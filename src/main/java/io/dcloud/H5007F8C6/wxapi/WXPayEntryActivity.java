/*
 * Shows the outcome of a WeChat payment. On creation, initView sets up the toolbar and status bar,
 * creates a WeChat API object and passes it the launching intent, and onNewIntent does the same
 * for later intents, so the SDK calls back onReq or onResp. onResp acts only on pay responses and
 * sets the result icon, text and color from the error code. onBtn closes the screen from the
 * back-home button.
 */
package io.dcloud.H5007F8C6.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @BindView(R.id.activity_w_x_pay_entry_iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.activity_w_x_pay_entry_tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private String TAG = "RechargeAmountActivity";

    private IWXAPI api;

    /**
     * 布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_w_x_pay_entry;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "支付结果");
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();

        // Must run before the handleIntent calls here and in onNewIntent, both of which use this
        // field.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest result delivered to
        // this already running screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i(TAG, "onReq: " + req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the layout as inflated.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //支付结果
            Log.d(TAG, "onPayFinish,errCode=" + resp.errCode);
            // Codes -2 and -1 both use the cancel icon and red text and differ only in the
            // message, while 0 uses the success icon and green text; any other code changes
            // nothing on screen.
            switch (resp.errCode) {
                case -2:
                    ivPayResult.setImageResource(R.mipmap.quxiaozhifu);
                    tvPayResult.setText("取消支付！");
                    tvPayResult.setTextColor(Color.parseColor("#FF464E"));
                    break;
                case -1:
                    ivPayResult.setImageResource(R.mipmap.quxiaozhifu);
                    tvPayResult.setText("支付失败！");
                    tvPayResult.setTextColor(Color.parseColor("#FF464E"));
                    break;
                case 0:

                    ivPayResult.setImageResource(R.mipmap.zhifuchenggong);
                    tvPayResult.setText("支付成功！");
                    tvPayResult.setTextColor(Color.parseColor("#1AA946"));


                    break;

            }
        }
    }

    /**
     * Only the back-home view's ID is handled, and clicks from other views do nothing.
     */
    public void onBtn(View view) {
        switch (view.getId()) {
            case R.id.activity_w_x_pay_entry_tv_back_home:
                finish();
                break;
        }

    }
}
