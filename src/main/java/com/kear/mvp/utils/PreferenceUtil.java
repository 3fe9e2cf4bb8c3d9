/*
 * Stores and reads string records in one private SharedPreferences file. readRecord returns
 * defValue for a key that was never saved.
 */
package com.kear.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value records kept in one private SharedPreferences file of the library.
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "kear_mvp_record";

    public static void saveRecord(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // apply returns at once: the new value is visible to readRecord immediately, and the disk
        // write happens later.
        sp.edit().putString(key, value).apply();
    }

    public static String readRecord(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }
}
