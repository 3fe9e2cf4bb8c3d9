/*
 * Opens the detail screen for a link target held in the static CSGXApplication.tempType and tempId
 * fields. The numeric type picks both the activity and the "type" extra passed on, and tempId is
 * passed as "id".
 */
package io.dcloud.H5007F8C6.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import io.dcloud.H5007F8C6.activity.ActivityInfoActivity;
import io.dcloud.H5007F8C6.activity.NotificationInfoActivity;
import io.dcloud.H5007F8C6.activity.WorkDynamicInfoActivity;
import io.dcloud.H5007F8C6.system.CSGXApplication;

public class HttpLinkToTools {

    public static void toActivity(Activity activity) {
        // Nothing happens unless both fields are non-empty. They are read but not cleared here, so
        // a repeat call opens the same page again.
        if (TextUtils.isEmpty(CSGXApplication.tempType) || TextUtils.isEmpty(CSGXApplication.tempId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", CSGXApplication.tempId);
        // tempType must parse as an int, or parseInt throws NumberFormatException. Values outside
        // 1–9 open nothing.
        switch (Integer.parseInt(CSGXApplication.tempType)) {
            case 1:
                bundle.putString("type", "1");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 2:
                bundle.putString("type", "2");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 3:
                bundle.putString("type", "3");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 4:
                bundle.putString("type", "4");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            // Types 5 and 6 swap numbers: 5 opens ActivityInfoActivity with type "6", and 6 opens
            // WorkDynamicInfoActivity with type "5". Types 1–4 and 7–9 pass their own number.
            case 5:
                // 公司活动
                bundle.putString("type", "6");
                forward(activity, ActivityInfoActivity.class, bundle);
                break;
            case 6:
                bundle.putString("type", "5");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 7:
                bundle.putString("type", "7");
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 8:
                // 企业通告
                bundle.putString("type", "8");
                forward(activity, NotificationInfoActivity.class, bundle);
                break;
            case 9:
                // 公司活动
                bundle.putString("type", "9");
                forward(activity, ActivityInfoActivity.class, bundle);
                break;
        }
    }

    /**
     * Takes a raw Class, so any activity class can be passed.
     */
    private static void forward(Activity activity, Class cla, Bundle bundle) {
        Intent intent = new Intent(activity, cla);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
