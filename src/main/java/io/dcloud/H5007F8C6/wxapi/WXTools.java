/*
 * Static helpers that hand requests to WeChat: most open a mini program at a page path, and
 * shareWeChar shares a mini program card into a chat. Each call builds a fresh IWXAPI object from
 * an app ID, fills in one request and sends it with sendReq, so no state is kept between calls.
 * The two gotoWxChar methods and gotoWxChar2 append the current user's JWT token to the path, so
 * they need ConfigData.getCurrentUser() to return a user.
 */
package io.dcloud.H5007F8C6.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.dcloud.H5007F8C6.system.ConfigData;
import io.dcloud.H5007F8C6.tools.Util;

public class WXTools {
    public static void gotoWxChar(Context context, String id) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        String path;
        // An empty or null id opens the home page, and any other id opens that article's detail
        // page; for example, id "42" gives "pages/articleDetails/articleDetails?id=42&token="
        // followed by the token.
        if (TextUtils.isEmpty(id)) {
            path = "pages/home/home?token=" + ConfigData.getCurrentUser().getJwtToken();
        } else {
            path = "pages/articleDetails/articleDetails?id=" + id + "&token=" + ConfigData.getCurrentUser().getJwtToken();
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //拉小程序的原始app
        req.userName = "YOUR_MINI_PROGRAM_ID";
        //请求参数
        req.path = path;
        //正式版/体验版/测试版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        //发送消息到微信
        api.sendReq(req);
    }

    /**
     * Same as the two-argument version, except that a non-empty id also appends type as the
     * detailid parameter; type is unused when id is empty.
     */
    public static void gotoWxChar(Context context, String id, String type) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        String path;
        if (TextUtils.isEmpty(id)) {
            path = "pages/home/home?token=" + ConfigData.getCurrentUser().getJwtToken();
        } else {
            path = "pages/articleDetails/articleDetails?id=" + id + "&token=" + ConfigData.getCurrentUser().getJwtToken() + "&detailid=" + type;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //拉小程序的原始app
        req.userName = "YOUR_MINI_PROGRAM_ID";
        //请求参数
        req.path = path;
        //正式版/体验版/测试版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        //发送消息到微信
        api.sendReq(req);
    }

    /**
     * The token is joined with '&', so path must already carry a query string; for example,
     * "pages/a?x=1" becomes "pages/a?x=1&token=" followed by the token.
     */
    public static void gotoWxChar2(Context context, String path) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //拉小程序的原始app
        req.userName = "YOUR_SECOND_MINI_PROGRAM_ID";
        //请求参数
        req.path = path + "&token=" + ConfigData.getCurrentUser().getJwtToken();
        //正式版/体验版/测试版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        //发送消息到微信
        api.sendReq(req);
    }

    /**
     * Sends the path unchanged, with no token added.
     */
    public static void gotoWxCharTest(Context context, String path) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //拉小程序的原始app
        req.userName = "YOUR_TEST_MINI_PROGRAM_ID";
        //请求参数
        req.path = path;
        //正式版/体验版/测试版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        //发送消息到微信
        api.sendReq(req);
    }

    /**
     * The caller chooses the target mini program through userName as well as the path, and neither
     * is altered.
     */
    public static void gotoWxChar3(Context context, String userName, String path) {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //拉小程序的原始app
        req.userName = userName;
        //请求参数
        req.path = path;
        //正式版/体验版/测试版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        //发送消息到微信
        api.sendReq(req);
    }

    /**
     * Wraps a mini program object in a media message with the given title, description and bitmap
     * thumbnail, then sends it to the chat session scene; the path is used as given, with no
     * token.
     */
    public static void shareWeChar(Context context, String path, Bitmap shareBitmap, String title, String des) {
        final String APP_ID = "YOUR_WECHAT_SHARE_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //低版本微信打不开小程序 给一个链接
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        //拉小程序的原始app
        miniProgramObj.userName = "YOUR_SECOND_MINI_PROGRAM_ID";
        //请求参数
        miniProgramObj.path = path;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = des;

        // The thumbnail travels as the byte form of the bitmap produced by Util.
        msg.thumbData = Util.bmpToByteArray(shareBitmap, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Labels the request with "miniProgram" followed by the current time in milliseconds.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }


    /**
     * Returns the time alone when type is null; two calls within the same millisecond give the
     * same string.
     */
    private static String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
