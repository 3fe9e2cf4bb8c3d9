package io.dcloud.H5007F8C6;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import com.kear.mvp.net.ThreadPool;

import butterknife.internal.DebouncingOnClickListener;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.system.DbUserData;

import server.BackendServer;

/**
 * The backend stand-in for the tests: one server per test class loader, started before the app's
 * AppConfig reads its address settings. Each test puts its own records in with {@link #load}.
 */
public final class Backend {

    public static final BackendServer SERVER;

    static {
        SERVER = BackendServer.start(0, "{}");
        System.setProperty("csgx.base.url", SERVER.apiRoot());
        System.setProperty("csgx.image.url", SERVER.imageRoot());
        System.setProperty("csgx.config.url", SERVER.configUrl());
    }

    private Backend() {
    }

    /**
     * Replaces the stand-in's whole state with these records, and gives the app a fresh start in
     * this test: the application keeps its first instance in a static field and ButterKnife's click
     * guard is static too, both of which would otherwise carry over from an earlier test.
     */
    public static BackendServer load(String json) {
        settleRequests();
        SERVER.load(json);
        try {
            Field instance = CSGXApplication.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, RuntimeEnvironment.getApplication());
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            // FileProvider keeps the roots it read with the first test's files folder
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException | IllegalStateException e) {
            // not under Robolectric: no application to reset
        }
        return SERVER;
    }

    /**
     * Lets the requests an earlier test left running answer now, so that their late toasts and
     * dialogs fall before this test's records and shadows, not into them.
     */
    private static void settleRequests() {
        try {
            answerAll();
        } catch (RuntimeException e) {
            // a late answer for a screen that is gone: nothing of this test's
        }
        ShadowToast.reset();
        ShadowDialog.reset();
        ShadowAlertDialog.reset();
    }

    /** Waits until every request sent so far has answered, then runs the main looper. */
    public static void answerAll() {
        try {
            Field executor = ThreadPool.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ExecutorService running = (ExecutorService) executor.get(null);
            running.shutdown();
            running.awaitTermination(10, TimeUnit.SECONDS);
            ThreadPool.restart();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out waiting on the main looper " + Looper.getMainLooper());
    }

    /**
     * Logs in at the stand-in and stores the answer as the app's LoginActivity does (the whole
     * result as the T_User record), for the jobs that begin logged in.
     */
    public static JSONObject loginAs(String userName, String password) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(SERVER.apiRoot() + "/login").openConnection();
            conn.setDoOutput(true);
            byte[] body = ("entCode=" + URLEncoder.encode(userName, "UTF-8") + "&passWord="
                    + URLEncoder.encode(password, "UTF-8")).getBytes(StandardCharsets.UTF_8);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            String text;
            try (InputStream in = conn.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject answer = JSON.parseObject(text);
            if (!"1".equals(answer.getString("status"))) {
                throw new AssertionError("login refused: " + text);
            }
            JSONObject user = answer.getJSONObject("result");
            DbUserData.setT_user(user.toJSONString());
            return user;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown view tree, one per line, for assertions and the start's print-out. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown under this view, one per line. */
    public static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    /** Builds and shows the screen the activity started last, as the host would. */
    public static Activity follow(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        return open(next);
    }

    /** Builds and shows the screen this intent names. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper's clock run (screens post some loads with a delay) until the condition holds. */
    public static void until(Callable<Boolean> condition) {
        waitFor(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
