package io.dcloud.H5007F8C6;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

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

    /** Replaces the stand-in's whole state with these records. */
    public static BackendServer load(String json) {
        SERVER.load(json);
        return SERVER;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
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
}
