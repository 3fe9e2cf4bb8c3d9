/*
 * Checks the My tab's account actions against the backend: uploading a head image picked from the
 * album, logging out, deleting the account, and the refusals a logged-out user gets. Tests that
 * need a user call Backend.loginAs before opening the tab, so the tab starts with a stored user.
 * Results are checked on screen and also by calling the backend directly with the issued token.
 */
package io.dcloud.H5007F8C6.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.system.ConfigData;

/** On the My tab: the head image, logging out, deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class MyTabAccountTest extends AccountFlow {

    /** A 1x1 PNG, the picture the user picks. */
    private static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    @Before
    public void setUp() {
        load(ENT_USER);
    }

    /**
     * Treats a stored user with no JWT token as logged out. The logout and delete tests assert
     * this state.
     */
    private static boolean loggedOut() {
        return TextUtils.isEmpty(ConfigData.getCurrentUser().getJwtToken());
    }

    @Test
    public void aPickedHeadImageIsUploadedStoredAndShown() throws Exception {
        String token = Backend.loginAs("E001", "123456").getString("jwtToken");
        MainActivity screen = openMyTab();
        click(screen, R.id.fragment_my_tab_iv_head);
        // The head image opens a popup window, not an activity, and its album button starts the
        // picker intent checked below.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btn_pop_album).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = File.createTempFile("head", ".png");
        picture.deleteOnExit();
        Files.write(picture.toPath(), PICTURE);
        // Returns the picker's result as the system would, with a file URI to the temp PNG. The
        // upload answers off the main thread, so the test waits for the toast.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitForToast("修改头像成功");

        // the stand-in keeps the upload and getHeadImg answers its path
        String path = call("/logVisit/getHeadImg", token, "").getString("result");
        // The image root plus the returned path must serve exactly the bytes that were uploaded.
        try (InputStream in = new URL(Backend.SERVER.imageRoot() + path).openStream()) {
            assertArrayEquals(PICTURE, in.readAllBytes());
        }
        // back on the tab it is loaded from getHeadImg's path and shown
        ImageView head = screen.findViewById(R.id.fragment_my_tab_iv_head);
        // The pause and resume cycle makes the tab reload the head image. The test then waits
        // until a bitmap is drawn.
        main.pause().resume();
        Backend.waitFor(() -> head.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void loggingOutClearsTheStoredUserAndTheHeadersOfferLogin() {
        Backend.loginAs("E001", "123456");
        MainActivity screen = openMyTab();
        TextView marquee = screen.findViewById(R.id.fragment_home_tab_tv_marquee);
        // Waits for the home marquee to show the enterprise name, so the user's data has loaded
        // before logout is clicked.
        Backend.waitFor(() -> marquee.getText().toString().startsWith("示例企业"));
        assertEquals("示例企业", screen.<TextView>findViewById(R.id.fragment_my_tab_tv_username).getText().toString());
        click(screen, R.id.fragment_my_tab_ll_logout);

        // Logout needs no request wait: its effects are checked directly after the click.
        assertTrue(loggedOut());
        TextView login = screen.findViewById(R.id.fragment_my_tab_tv_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals("登录/注册", login.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.fragment_my_tab_ll_logout).getVisibility());
        // the home tab's header line too, once the user goes there
        click(screen, R.id.layout_bottom_rl_tab1);
        Backend.waitFor(() -> "登录/注册".equals(marquee.getText().toString()));
    }

    @Test
    public void deletingTheAccountEndsItsTokenAtTheStandInAndLogsOut() {
        String token = Backend.loginAs("E001", "123456").getString("jwtToken");
        MainActivity screen = openMyTab();
        click(screen, R.id.fragment_my_tab_cl_my_cancelled);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // On this dialog the negative button is the one labelled 注销帐号, so clicking it confirms the
        // deletion.
        Button delete = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("注销帐号", delete.getText().toString());
        delete.performClick();
        waitForToast("注销成功");

        assertTrue(loggedOut());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fragment_my_tab_tv_login).getVisibility());
        // After deletion the old token is refused with status 0 and the password no longer logs
        // in. This shows the account ended at the backend, not only on the phone.
        assertEquals("0", call("/logVisit/getHeadImg", token, "").getString("status"));
        assertFalse(logsIn("E001", "123456"));
    }

    @Test
    public void aLoggedOutUserIsAskedToLogInFirst() {
        MainActivity screen = openMyTab();
        // When nobody is logged in, each of these three controls must only show the 请先登录 toast.
        // The null checks below confirm none of them started an activity, showed an alert dialog
        // or opened a popup.
        int[] needLogin = {R.id.fragment_my_tab_iv_head, R.id.fragment_my_tab_iv_alter_pass, R.id.fragment_my_tab_cl_my_cancelled};
        for (int id : needLogin) {
            click(screen, id);
            assertEquals("请先登录", toast());
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
