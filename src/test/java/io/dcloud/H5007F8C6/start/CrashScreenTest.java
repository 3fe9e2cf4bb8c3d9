package io.dcloud.H5007F8C6.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.CustomErrorActivity;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.activity.UserAndPrivateActivity;

/** An uncaught exception opens the crash screen as CSGXApplication configures it; its button restarts. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    private Thread.UncaughtExceptionHandler before;
    private ExitGuard guard;

    @Before
    public void setUp() {
        Backend.load("{}");
        // CustomActivityOnCrash installs its handler once per JVM and keeps the first application:
        // this test's application (its onCreate applied the config) gets it anew.
        before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(null);
        CustomActivityOnCrash.install(RuntimeEnvironment.getApplication());
        // the handler and the restart end the process: refused here, recorded
        guard = ExitGuard.install();
    }

    @After
    public void tearDown() {
        guard.remove();
        Thread.setDefaultUncaughtExceptionHandler(before);
    }

    @Test
    public void anUncaughtExceptionShowsTheCrashScreenWhoseButtonRestartsMain() {
        Activity screen = Robolectric.buildActivity(UserAndPrivateActivity.class).setup().get();
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new IllegalStateException("测试崩溃"));
        } catch (SecurityException refused) {
            // the process kill after the error screen was started
        }
        assertEquals(Integer.valueOf(10), guard.status);
        assertTrue(screen.isFinishing());

        Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomErrorActivity.class.getName(), crash.getComponent().getClassName());
        Activity error = Robolectric.buildActivity(CustomErrorActivity.class, crash).setup().get();
        assertTrue(ShadowLog.getLogsForTag("sampleuser").stream().anyMatch(log -> log.msg.contains("测试崩溃")));

        guard.status = null;
        try {
            error.findViewById(R.id.activity_custom_error_tv_restart).performClick();
        } catch (SecurityException refused) {
            // the process kill after MainActivity was started
        }
        assertEquals(Integer.valueOf(10), guard.status);
        assertTrue(error.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
