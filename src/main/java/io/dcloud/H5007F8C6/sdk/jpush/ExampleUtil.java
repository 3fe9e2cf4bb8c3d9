/*
 * Static helpers that read push-related values from the Android package and system: the
 * JPUSH_APPKEY manifest meta-data, the version name, the telephony device id with a caller
 * fallback, and ANDROID_ID. The first three catch lookup failures and return null, "" or the
 * fallback instead.
 */
package io.dcloud.H5007F8C6.sdk.jpush;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 极光推送辅助方法
 */
public class ExampleUtil {
    private static final String KEY_APP_KEY = "JPUSH_APPKEY";

    public static boolean isEmpty(String s) {
        // A whitespace-only string such as "  " counts as empty, since trim runs before the length
        // check.
        return s == null || s.trim().length() == 0;
    }

    /**
     * 取AndroidManifest.xml中的JPUSH_APPKEY, null when it is not there.
     */
    public static String getAppKey(Context context) {
        String appKey = null;
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData != null) {
                // getString gives null when the key is absent or holds a non-string value such as
                // a number.
                appKey = metaData.getString(KEY_APP_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appKey;
    }

    /**
     * 取版本号, "" when unknown.
     */
    public static String GetVersion(Context context) {
        try {
            PackageInfo manager = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is returned as the package records it; "" comes back only when the
            // package lookup fails.
            return manager.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The device IMEI, or the given value when it can't be read (no READ_PHONE_STATE permission,
     * no telephony, or a system that no longer hands it out).
     */
    public static String getImei(Context context, String imei) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                String deviceId = telephonyManager.getDeviceId();
                // An empty or whitespace-only id keeps the caller's fallback, as does any
                // exception such as a missing permission.
                if (!isEmpty(deviceId)) {
                    imei = deviceId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * 设备标识 (ANDROID_ID).
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
