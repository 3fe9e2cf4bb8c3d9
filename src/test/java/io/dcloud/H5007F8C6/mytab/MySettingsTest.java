/*
 * Exercises the My tab's settings rows against Backend data and Robolectric shadows of the package
 * manager, permissions, dialogs and toasts. setUp makes the host report the installed app as
 * version 3, "1.2.0", signed with OWN_KEY, and loads a stored version of 3, so no update is
 * offered by default. The update tests raise the stored version to 4 and register the signature
 * the downloaded file will carry. They then follow the dialog through permission and download to
 * either the installer intent or deletion. The other tests tap a row and check the screen, toast,
 * preference, dial intent or saved file it produces.
 */
package io.dcloud.H5007F8C6.mytab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.activity.StartActivity;
import io.dcloud.H5007F8C6.activity.UserAndPrivateActivity;
import io.dcloud.H5007F8C6.activity.UserAndPrivateActivity2;

/** The My tab's settings rows: version check and update, push switch, cache, about, texts, contact. */
@RunWith(RobolectricTestRunner.class)
public class MySettingsTest {

    /**
     * The signature given to the installed package; an archive registered with it counts as signed
     * like the app.
     */
    private static final Signature OWN_KEY = new Signature("3082aa01");

    private final Application app = RuntimeEnvironment.getApplication();

    /** The installed app as the host reports it: version 3 ("1.2.0"), signed with OWN_KEY. */
    @Before
    public void setUp() {
        // Stored version 3 equals the installed versionCode, with status "0" and no link, so the
        // check offers nothing.
        Backend.load("{" + MyTab.BASE + version(3, "0", "") + "}");
        // This edits the shadow's own package record, so later queries by the app see the version,
        // name and signature set below.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = 3;
        installed.versionName = "1.2.0";
        installed.signatures = new Signature[]{OWN_KEY};
    }

    @After
    public void tearDown() {
        MyTab.settle();
    }

    /**
     * Builds the appVersions fragment, leading comma included, to append after BASE. The tests use
     * status "1" for a forced update and "0" otherwise.
     */
    private static String version(int version, String status, String link) {
        return ",\"appVersions\":[{\"id\":\"v1\",\"type\":\"1\",\"version\":" + version + ",\"status\":\"" + status
                + "\",\"content\":\"修复了一些问题\",\"downloadLink\":\"" + link + "\"}]";
    }

    /** Where DownloadUtil puts the file of this address: the "xthzz_update" folder the code names. */
    private File downloadTarget(String name) {
        // The app's external files folder plus "xthzz_update" plus the file name taken from the
        // link's last path segment.
        return new File(new File(app.getExternalFilesDir(null), "xthzz_update"), name);
    }

    /** The host's package parser's answer for the file: an archive of this app signed with the key. */
    private void hostReadsArchive(File file, Signature key) {
        // Registers this PackageInfo for the file's absolute path, so reading the archive there
        // yields the given signature; the path must match downloadTarget exactly.
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{key};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), archive);
    }

    private static Dialog updateDialog() {
        // The dialog appears only after the version check answers, so wait until one is showing.
        MyTab.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aHigherVersionOffersTheUpdateWhichDownloadsFromTheStandInAndGoesToTheInstaller() throws Exception {
        // The link points at Backend's server, so the download is a real HTTP fetch; its last
        // segment names the saved file.
        String link = Backend.SERVER.imageRoot() + "upload/csgx_4.apk";
        Backend.load("{" + MyTab.BASE + version(4, "0", link) + "}");
        // Registered before the download, so the check finds OWN_KEY and the installer is started.
        hostReadsArchive(downloadTarget("csgx_4.apk"), OWN_KEY);
        MainActivity main = MyTab.open();

        Dialog dialog = updateDialog();
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.view_dialog_version_update_tv_content)).getText().toString());
        // Status "0" is an optional update, so cancel is visible.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_dialog_version_update_tv_cancel).getVisibility());

        // the first confirm asks for storage; once the user grants it, confirm downloads
        dialog.findViewById(R.id.view_dialog_version_update_tv_confirm).performClick();
        // Without granted permissions, the first confirm only toasts and asks for them.
        assertEquals("版本更新需要存储权限", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.view_dialog_version_update_tv_confirm).performClick();

        // (the host's permission screen was started too; the installer comes after the download)
        Intent[] install = new Intent[1];
        // Started intents are drained in order; the permission screen's intent is skipped and only
        // the ACTION_VIEW one is kept, which comes after the download.
        MyTab.until(() -> {
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
            }
            return install[0] != null;
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The authority is the package name plus ".fileprovider", so the installer gets a content
        // URI for the file.
        assertEquals("io.dcloud.H5007F8C6.fileprovider", install[0].getData().getAuthority());
        assertTrue(install[0].getData().getPath().endsWith("/xthzz_update/csgx_4.apk"));
        byte[] served;
        // The same link is fetched again, and its bytes are compared with the saved file to show
        // the download is complete.
        try (InputStream in = new URL(link).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(downloadTarget("csgx_4.apk").toPath()));
        // The progress bar must reach 100 before the installer starts.
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.view_dialog_version_update_pb)).getProgress());
        MyTab.until(() -> !dialog.isShowing());
    }

    @Test
    public void aForcedUpdateHasNoCancelAndAFileNotSignedLikeTheAppIsDeletedNotInstalled() {
        // Status "1" makes the update forced; the archive's path is registered with a different
        // signature than the app's.
        Backend.load("{" + MyTab.BASE + version(4, "1", Backend.SERVER.imageRoot() + "upload/other.apk") + "}");
        hostReadsArchive(downloadTarget("other.apk"), new Signature("0badc0de"));
        // Permissions are granted up front, so the first confirm downloads at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = MyTab.open();

        Dialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.view_dialog_version_update_tv_cancel).getVisibility());
        dialog.findViewById(R.id.view_dialog_version_update_tv_confirm).performClick();
        // A signature mismatch is expected to give the failure toast, delete the file and start
        // nothing.
        MyTab.until(() -> "下载失败,请稍候重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(downloadTarget("other.apk").exists());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheInstalledVersion() {
        MainActivity main = MyTab.open();
        Activity about = MyTab.tap(main, R.id.fragment_my_tab_cl_about_my);
        // "V" followed by the versionName set in setUp.
        assertTrue(Backend.texts(about).contains("当前版本：V1.2.0"));
    }

    @Test
    public void thePushSwitchIsStoredAndShownAgain() {
        MainActivity main = MyTab.open();
        Switch push = main.findViewById(R.id.fragment_my_tab_switch_push);
        // The switch starts off because no preference has been stored.
        assertFalse(push.isChecked());
        push.performClick();
        assertEquals("已开启推送", ShadowToast.getTextOfLatestToast());
        // The choice is stored under key "isPush" in the "csgx_sp" preferences.
        assertTrue(app.getSharedPreferences("csgx_sp", 0).getBoolean("isPush", false));

        // A new main screen must read the stored value back and show the switch on.
        MainActivity again = MyTab.open();
        assertTrue(((Switch) again.findViewById(R.id.fragment_my_tab_switch_push)).isChecked());
    }

    @Test
    public void clearCacheAsksFirst() {
        MainActivity main = MyTab.open();
        main.findViewById(R.id.fragment_my_tab_cl_clear_cache).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要清除应用缓存？", shadowOf(dialog).getMessage().toString());
        // The positive button confirms, and idling runs the clearing before the toast is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MyTab.settle();
        assertEquals("已清除应用缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceAgreementAndPrivacyOpenFromTheTabAndFromTheFirstRunDialog() {
        MainActivity main = MyTab.open();
        Activity service = MyTab.tap(main, R.id.fragment_my_tab_cl_my_service);
        assertEquals(app.getString(R.string.user_agreement_text),
                ((TextView) service.findViewById(R.id.activity_user_and_private_tv_content)).getText().toString());
        // Idling re-enables clicks before the second row is tapped.
        MyTab.settle();
        Activity privacy = MyTab.tap(main, R.id.fragment_my_tab_cl_my_private);
        assertEquals(app.getString(R.string.privacy_policy_text),
                ((TextView) privacy.findViewById(R.id.activity_user_and_private2_tv_content)).getText().toString());

        // the first start: the dialog's two links
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Advancing the main looper clock by 1500 ms runs StartActivity's delayed posts, so its
        // first-run dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Dialog first = ShadowDialog.getLatestDialog();
        TextView text = first.findViewById(R.id.view_dialog_user_private_tv_text);
        // The dialog text must carry exactly two ClickableSpans in text order: the first opens
        // UserAndPrivateActivity, the second UserAndPrivateActivity2.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        assertEquals(UserAndPrivateActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        links[1].onClick(text);
        assertEquals(UserAndPrivateActivity2.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactDialsTheNumberAndLongPressSavesTheQrCode() throws Exception {
        Activity contact = MyTab.tap(MyTab.open(), R.id.fragment_my_tab_cl_link_client);
        // The call button is found by its label with a tree walk rather than by id.
        Button call = findButton(contact.getWindow().getDecorView(), "拨打电话");
        call.performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the contact number as a tel: URI and places no call itself.
        assertEquals("tel:0000-00000000", dial.getDataString());

        contact.findViewById(R.id.activity_link_client_iv_qrcode).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存图片", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MyTab.until(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The image is expected under "csgx/qrcode" in external storage and must match the bundled
        // asset byte for byte.
        File saved = new File(Environment.getExternalStorageDirectory(), "csgx/qrcode/qrcode.png");
        byte[] asset;
        try (InputStream in = app.getAssets().open("qrcode/qrcode.png")) {
            asset = in.readAllBytes();
        }
        assertArrayEquals(asset, Files.readAllBytes(saved.toPath()));
    }

    /**
     * Depth-first search that returns the first Button whose text equals the label, checking
     * children in index order, or null when none matches.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
