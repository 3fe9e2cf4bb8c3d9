package com.kear.mvp.view.photoview.log;

import android.util.Log;

/**
 * Holds the Logger of the photo view; by default it writes to android.util.Log.
 */
public final class LogManager {

    private static Logger logger = new Logger() {
        @Override
        public int i(String tag, String msg) {
            return Log.i(tag, msg);
        }
    };

    public static Logger getLogger() {
        return logger;
    }
}
