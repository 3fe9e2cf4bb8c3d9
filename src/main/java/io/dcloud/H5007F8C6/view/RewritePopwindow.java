package io.dcloud.H5007F8C6.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.tools.QQShareManager;
import io.dcloud.H5007F8C6.tools.Util;

/**
 * 分享弹窗. Bottom sheet that shares the link url with its title and text to a WeChat chat, WeChat
 * Moments or QQ, or copies it. The collect button calls the caller's listener; hintCollect() hides
 * it. The activity is dimmed while the sheet is open.
 */
public class RewritePopwindow extends PopupWindow {

    private Activity mActivity;
    private View mView;
    private String mTitle;
    private String mText;
    private String mUrl;

    LinearLayout llWechat;
    LinearLayout llMoments;
    LinearLayout llQQ;
    LinearLayout llCopy;
    LinearLayout llCollect;
    TextView tvCollect;
    TextView tvCancel;

    /**
     * @param itemsOnClick click listener of the collect button (may be null when it is hidden)
     * @param isCollection collect state shown on the collect button, 0 = not collected
     */
    public RewritePopwindow(Activity context, View.OnClickListener itemsOnClick, int isCollection,
                            String title, String text, String url) {
        super(context);
        mActivity = context;
        mTitle = title;
        mText = text;
        mUrl = url;
        mView = LayoutInflater.from(context).inflate(R.layout.popupwindow_share, null);
        llWechat = mView.findViewById(R.id.popupwindow_share_ll_wechat);
        llMoments = mView.findViewById(R.id.popupwindow_share_ll_moments);
        llQQ = mView.findViewById(R.id.popupwindow_share_ll_qq);
        llCopy = mView.findViewById(R.id.popupwindow_share_ll_copy);
        llCollect = mView.findViewById(R.id.popupwindow_share_ll_collect);
        tvCollect = mView.findViewById(R.id.popupwindow_share_tv_collect);
        tvCancel = mView.findViewById(R.id.popupwindow_share_tv_cancel);

        tvCollect.setText(isCollection == 0 ? "收藏" : "已收藏");

        llWechat.setOnClickListener(v -> {
            shareWeChat(SendMessageToWX.Req.WXSceneSession);
            dismiss();
        });
        llMoments.setOnClickListener(v -> {
            shareWeChat(SendMessageToWX.Req.WXSceneTimeline);
            dismiss();
        });
        llQQ.setOnClickListener(v -> {
            QQShareManager.getInstantiation(mActivity).shareToQQ(mActivity, mUrl, mText);
            dismiss();
        });
        llCopy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("link", mUrl));
            Toast.makeText(mActivity, "复制成功", Toast.LENGTH_SHORT).show();
            dismiss();
        });
        llCollect.setOnClickListener(itemsOnClick);
        tvCancel.setOnClickListener(v -> dismiss());

        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus a background lets back or a tap outside close the sheet.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setAnimationStyle(R.style.pop_animation);
        // Every way of closing ends here, so the dimming is always undone.
        this.setOnDismissListener(() -> {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = 1f;
            mActivity.getWindow().setAttributes(lp);
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * 隐藏收藏按钮
     */
    public void hintCollect() {
        llCollect.setVisibility(View.GONE);
    }

    /**
     * Shares the link as a web page card; scene is WXSceneSession (chat) or WXSceneTimeline
     * (Moments). Without WeChat installed only a toast is shown.
     */
    private void shareWeChat(int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, QQShareManager.AppConstants.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mActivity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mTitle;
        msg.description = mText;
        Bitmap thumb = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.csgx_logo);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }
}
