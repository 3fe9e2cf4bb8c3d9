/*
 * Drives the app from outside, as another app or the system would: a pay result Intent delivered
 * to WXPayEntryActivity, the refresh broadcast sent to the app's package, and a content URI asked
 * of its FileProvider. fromWeChat builds the pay Intent from a PayResp plus the sender extras the
 * pay SDK reads, and the tests change one extra at a time to see which results are shown. Each
 * test works on the application from setUp, whose Backend holds no records.
 */
package io.dcloud.H5007F8C6.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.tools.QQShareManager;
import io.dcloud.H5007F8C6.wxapi.AppRegister;
import io.dcloud.H5007F8C6.wxapi.WXPayEntryActivity;

/** The entry points the host calls: WeChat's pay result, WeChat's refresh broadcast, the FileProvider. */
@RunWith(RobolectricTestRunner.class)
public class HostCallsTest {

    private Application app;

    @Before
    public void setUp() {
        Backend.load("{}");
        app = RuntimeEnvironment.getApplication();
    }

    /** The pay result as WeChat delivers it to WXPayEntryActivity (its token and checksum included). */
    private Intent fromWeChat(int errCode) {
        // Only errCode varies between calls; prepayId is fixed and is not asserted.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx_prepay_1";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The checksum extra is built from this content, the SDK version and the package name, the
        // same three values put beside it, so the three extras and the checksum call must be
        // changed together.
        String content = "weixin://sendresp";
        return new Intent(app, WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }

    @Test
    public void thePayResultScreenShowsWhatWeChatReports() {
        ActivityController<WXPayEntryActivity> controller = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(-2)).setup();
        WXPayEntryActivity screen = controller.get();
        TextView result = screen.findViewById(R.id.activity_w_x_pay_entry_tv_pay_result);
        // errCode -2 is the first case shown, so the screen reads the Intent delivered at
        // creation, not only later ones.
        assertEquals("取消支付！", result.getText().toString());

        // newIntent hands the same activity a new result and the same TextView is read again: -1
        // shows failure, 0 shows success.
        controller.newIntent(fromWeChat(-1));
        assertEquals("支付失败！", result.getText().toString());
        controller.newIntent(fromWeChat(0));
        assertEquals("支付成功！", result.getText().toString());

        screen.findViewById(R.id.activity_w_x_pay_entry_tv_back_home).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anIntentNotFromWeChatShowsNoPayResult() {
        Intent forged = fromWeChat(0);
        // Only the checksum differs from a valid result, so the empty text comes from that change
        // alone.
        forged.putExtra("_mmessage_checksum", new byte[16]);
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, forged).setup().get();
        assertEquals("", ((TextView) screen.findViewById(R.id.activity_w_x_pay_entry_tv_pay_result)).getText().toString());

        Intent unsigned = fromWeChat(0);
        // Likewise only the token key is taken away here.
        unsigned.removeExtra("wx_token_key");
        screen = Robolectric.buildActivity(WXPayEntryActivity.class, unsigned).setup().get();
        assertEquals("", ((TextView) screen.findViewById(R.id.activity_w_x_pay_entry_tv_pay_result)).getText().toString());
    }

    @Test
    public void weChatsRefreshBroadcastReachesAppRegisterWhichRegistersTheApp() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // setPackage restricts the query to receivers in this app, and the first match must be
        // AppRegister, so the manifest entry for the action is checked before the broadcast is
        // sent.
        assertEquals(AppRegister.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(refresh.setPackage(app.getPackageName()), 0).get(0).activityInfo.name);
        // Clearing the log first means only lines written after the broadcast can satisfy the
        // check below.
        ShadowLog.clear();

        app.sendBroadcast(refresh);
        // The broadcast is delivered through the main looper, so it must be idled before
        // AppRegister has run.
        shadowOf(Looper.getMainLooper()).idle();

        // Either message under the SDK's tag counts as the registration having run.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.contains("YOUR_WECHAT_APP_ID") || log.msg.contains("register app")));
    }

    @Test
    public void theFileProviderServesADownloadedApk() throws Exception {
        // where DownloadUtil saves the update (VersionUpdateUtil hands it to the installer)
        File apk = new File(new File(app.getExternalFilesDir(null), "xthzz_update"), "app.apk");
        // The directory may not exist in a fresh test, and Files.write does not create parent
        // directories.
        apk.getParentFile().mkdirs();
        // Three UTF-8 bytes, which is the size the provider must report below.
        Files.write(apk.toPath(), "apk".getBytes(StandardCharsets.UTF_8));

        // The authority constant must match the provider's declared authority, which the next
        // assertions pin.
        Uri uri = FileProvider.getUriForFile(app, QQShareManager.AppConstants.APP_AUTHORITIES, apk);

        assertEquals("content", uri.getScheme());
        assertEquals("io.dcloud.H5007F8C6.fileprovider", uri.getAuthority());
        // The content URI carries a mapped path, not the file's real parent directory.
        assertFalse(uri.getPath().contains(apk.getParent()));
        // the provider itself answers for the file (the installer asks it for name and size)
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("app.apk", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
