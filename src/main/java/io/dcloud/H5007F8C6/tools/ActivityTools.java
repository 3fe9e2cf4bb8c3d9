/*
 * Returns true when an Activity is null, finishing, or already destroyed; the destroyed check runs
 * only on API 17+, where isDestroyed exists.
 */
package io.dcloud.H5007F8C6.tools;

import android.app.Activity;
import android.os.Build;

public class ActivityTools {

    public static boolean isDestroy(Activity mActivity) {
        //在Android 4.2或更高版本的系统中，方法如果Activity已销毁会返回true
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed());
    }

}
