package io.dcloud.H5007F8C6.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.system.DbUserData;

/**
 * What the account tests share: the records the start needs, the way from the program's main
 * screen to its My tab and the login screen, and the steps a user takes on a screen.
 */
abstract class AccountFlow {

    /** An industrial-enterprise account (accountType 1). */
    static final String ENT_USER = "{\"id\":\"u1\",\"entCode\":\"E001\",\"mobile\":\"13800000001\",\"password\":\"123456\","
            + "\"realName\":\"张三\",\"entId\":\"e1\",\"entName\":\"示例企业\",\"accountType\":\"1\",\"entStatus\":\"1\",\"userLogo\":\"\"}";

    ActivityController<MainActivity> main;
    /** How the main screen started its last screen (its intent and request code). */
    ShadowActivity.IntentForResult started;

    /**
     * The users plus what the main screen's tabs load on start: banners, and a version that is
     * not newer than the installed one (so no update dialog).
     */
    static String records(String users) {
        return "{\"users\":[" + users + "],"
                + "\"banners\":[{\"site\":1,\"banner\":\"upload/b.png\",\"title\":\"横幅\"},{\"site\":8,\"title\":\"滚动通知\"}],"
                + "\"appVersions\":[{\"type\":\"1\",\"version\":0,\"status\":\"0\"}]}";
    }

    /**
     * Puts the users (and the start's records) into the stand-in, and starts logged out: the
     * stored user would otherwise outlive a test, as the app keeps its first Application.
     */
    static void load(String users) {
        Backend.load(records(users));
        DbUserData.setT_user(new T_User());
    }

    /** The program's main screen, on its fifth tab (我的). */
    MainActivity openMyTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.layout_bottom_rl_tab5);
        return main.get();
    }

    /** The login screen, opened from the My tab's 登录/注册 as the user does. */
    LoginActivity openLogin() {
        openMyTab();
        return startFromMain(R.id.fragment_my_tab_tv_login, LoginActivity.class);
    }

    /** Clicks a view of the main screen and builds the screen it starts; the main screen goes to the background. */
    <T extends Activity> T startFromMain(int id, Class<T> type) {
        click(main.get(), id);
        started = shadowOf(main.get()).getNextStartedActivityForResult();
        T screen = next(main.get(), type);
        main.pause().stop();
        return screen;
    }

    /** Back on the main screen after the screen it started finished, with that screen's result. */
    void backToMain(Activity finished) {
        if (started.requestCode >= 0) {
            shadowOf(main.get()).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        main.restart().start().resume();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view as the user does and lets the main looper run. */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The screen the activity started last, built from the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the screen shows this toast. */
    static void waitForToast(String text) {
        Backend.waitFor(() -> text.equals(toast()));
    }

    /** The code the stand-in "sent" to the phone (its SMS log). */
    static String smsCode(String phone) {
        Backend.waitFor(() -> Backend.SERVER.lastSmsCode(phone) != null);
        // the screen's own answer comes after the stand-in has sent the code
        waitForToast("发送成功");
        return Backend.SERVER.lastSmsCode(phone);
    }

    /** The stand-in's answer to a POST of form parameters ("k=v&..."), with a token unless null. */
    static JSONObject call(String path, String token, String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(Backend.SERVER.apiRoot() + path).openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                conn.setRequestProperty("Authorization", token);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = conn.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the stand-in lets this account and password log in. */
    static boolean logsIn(String account, String password) {
        return "1".equals(call("/login", null, "entCode=" + account + "&passWord=" + password).getString("status"));
    }
}
