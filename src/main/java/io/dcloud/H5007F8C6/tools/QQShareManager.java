/*
 * Wraps one Tencent SDK handle for sharing a link to QQ or to QZone. getInstantiation creates the
 * shared manager, and its constructor stores a static Tencent handle built from
 * AppConstants.APP_ID. Both share methods fill a Bundle with the link, the summary and a logo
 * under AppConfig.BASE_IMAGE_URL. They hand that Bundle to the handle together with
 * qqShareListener, which only logs the outcome. AppConstants also holds string keys and the
 * FileProvider authority, which the update installer reads.
 */
package io.dcloud.H5007F8C6.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.utils.Log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.ArrayList;

/**
 * QQ分享管理
 */
public class QQShareManager {
    /**
     * Holds the last manager built by getInstantiation and is returned to every later caller while
     * both static fields are set.
     */
    public static QQShareManager mInstance;
    /**
     * Static, so every manager uses the same handle, and each constructor call overwrites it.
     */
    private static Tencent mTencent;

    private QQShareManager(Context context) {
        mTencent = Tencent.createInstance(AppConstants.APP_ID, context);
    }

    /**
     * Builds a new manager when either static field is null and otherwise returns the existing
     * one, ignoring context. So only the context of the call that built the manager reaches
     * Tencent.createInstance.
     */
    public static QQShareManager getInstantiation(Context context) {
        if (mTencent == null || mInstance == null) {
            mInstance = new QQShareManager(context);
        }
        return mInstance;
    }


    /**
     * 分享QQ链接
     *
     * @param activity   当前分享的Activity
     * @param urlAddress 链接地址
     * @param intro      描述信息
     */
    public void shareToQQ(Activity activity, String urlAddress, String intro) {
        // The title and appName are fixed text; only the link and summary come from the caller.
        final Bundle params = new Bundle();
        params.putString("title", "示例应用");
        params.putString("targetUrl", urlAddress);
        params.putString("summary", intro);
        params.putString("imageUrl", AppConfig.BASE_IMAGE_URL + "share_logo.png");  //分享的图片地址
        params.putString("appName", "示例应用");
        params.putInt("req_type", 1);
        params.putInt("cflag", 0);
        mTencent.shareToQQ(activity, params, qqShareListener);
    }

    /**
     * QQ空间分享
     *
     * @param activity   当前分享的Activity
     * @param urlAddress 链接地址
     * @param intro      描述信息
     */
    public void shareToQZone(Activity activity, String urlAddress, String intro) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "示例应用");
        params.putString("summary", intro);
        params.putString("targetUrl", urlAddress);
        ArrayList<String> imgList = new ArrayList<>();
        // QZone takes the image as a list under imageUrl, whereas shareToQQ puts a single string
        // under the same key.
        imgList.add(AppConfig.BASE_IMAGE_URL + "share_logo.png");  //分享的图片地址
        params.putStringArrayList("imageUrl", imgList);
        mTencent.shareToQzone(activity, params, qqShareListener);
    }

    /**
     * Shared by both share methods. Each callback only writes a log line, so callers of shareToQQ
     * and shareToQZone get no result back.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            Log.i("QQShareManager", "onCancel");
        }

        @Override
        public void onComplete(Object response) {
            Log.i("QQShareManager", "onComplete：" + response.toString());
        }

        @Override
        public void onError(UiError e) {
            Log.i("QQShareManager", "onError：" + e.errorMessage);
        }
    };

    /**
     * An inner class holding only compile-time constants, which other code reads as
     * QQShareManager.AppConstants.X without creating any instance.
     */
    public class AppConstants {
        /**
         * QQ appId
         */
        public static final String APP_ID = "YOUR_QQ_APP_ID";
        /**
         * wx appId
         */
        public static final String WX_APP_ID = "YOUR_WX_APP_ID";
        /**
         * 微信分享请求
         */
        public static final String WX_ACTION = "action";
        /**
         * 邀请
         */
        public static final String WX_ACTION_INVITE = "invite";
        /**
         * 消息展示页的参数键
         */
        public class ShowMsgActivity {
            public static final String STitle = "showmsg_title";
            public static final String SMessage = "showmsg_message";
            public static final String BAThumbData = "showmsg_thumb_data";
        }
        /**
         * 微信返回请求
         */
        public static final String WX_RESULT = "result";
        /**
         * 微信返回请求 result code
         */
        public static final String WX_RESULT_CODE = "ret";
        /**
         * 微信返回请求 msg
         */
        public static final String WX_RESULT_MSG = "msg";

        /**
         * FileProvider authority
         */
        public static final String APP_AUTHORITIES = "io.dcloud.H5007F8C6.fileprovider";
    }
}
