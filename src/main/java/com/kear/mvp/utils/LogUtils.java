/*
 * Writes debug messages to android.util.Log under one fixed tag.
 */
package com.kear.mvp.utils;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
