/*
 * Contact-support screen. initView sets up the toolbar and status bar. onCall opens the phone
 * dialer with a fixed number. onLongPress asks for confirmation before copying the "qrcode" asset
 * folder to "csgx/qrcode" through FileUtils and reports the outcome with a toast.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.tools.FileUtils;

/**
 * 联系客服
 */
public class LinkClientActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_client;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "联系客服");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    public void onCall(View view) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent dialIntent = new Intent("android.intent.action.DIAL");
        Uri data = Uri.parse("tel:" + "0000-00000000");
        dialIntent.setData(data);
        startActivity(dialIntent);
    }

    //长按调用
    public boolean onLongPress(View view) {
        // The dialog is created from the builder first; its title, message and buttons are then
        // set directly on the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        dialog.setTitle("提示");
        dialog.setMessage("保存图片");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog1, which) -> dialog.dismiss());
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialog1, which) -> {
            // The success or failure callback is registered on the object that copyAssetsToSD
            // returns, and each outcome shows its own toast.
            FileUtils.getInstance(LinkClientActivity.this).copyAssetsToSD("qrcode", "csgx/qrcode").setFileOperateCallback(new FileUtils.FileOperateCallback() {
                @Override
                public void onSuccess() {
                    showToast("图片保存成功");
                }

                @Override
                public void onFailed(String error) {
                    showToast("图片保存失败");
                }
            });
            // dismiss runs right after the copy is started, without waiting for the callback.
            dialog.dismiss();
        });
        dialog.show();
        // Returning false reports the long press as not consumed to whatever called this handler.
        return false;
    }
}
