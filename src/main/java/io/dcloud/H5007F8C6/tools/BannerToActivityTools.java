/*
 * Opens the native detail screen a banner points to, chosen by linkModel, and passes the banner
 * link as the item id.
 */
package io.dcloud.H5007F8C6.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import io.dcloud.H5007F8C6.activity.ActivityInfoActivity;
import io.dcloud.H5007F8C6.activity.ExampleEnterpriseActivity;
import io.dcloud.H5007F8C6.activity.FinancialExpressActivity;
import io.dcloud.H5007F8C6.activity.NotificationInfoActivity;
import io.dcloud.H5007F8C6.activity.WorkDynamicInfoActivity;

public class BannerToActivityTools {

    public static void onBannerToActivity(Activity activity, int linkModel, String link) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putString("id", link);
        // Every target receives the same "id" and "site" = "8" extras.
        bundle.putString("site", "8");
        // Model 2 only shows a no-permission toast, and model 4 also adds infoType 1. Models
        // outside 1–6 do nothing.
        switch (linkModel) {
            case 1:   // 工作动态
                forward(activity, WorkDynamicInfoActivity.class, bundle);
                break;
            case 2:
                Toast.makeText(activity, "您没有权限查看详情", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                forward(activity, FinancialExpressActivity.class, bundle);
                break;
            case 4:
                bundle.putInt("infoType", 1);
                forward(activity, ExampleEnterpriseActivity.class, bundle);
                break;
            case 5:  // 企业通告
                forward(activity, NotificationInfoActivity.class, bundle);
                break;
            case 6:  // 公司活动
                forward(activity, ActivityInfoActivity.class, bundle);
                break;
        }

    }

    /**
     * Starts the given activity class from the caller with the bundle as extras. The bundle is
     * built fresh on each call, so extras added in one case never leak into another.
     */
    private static void forward(Activity activity, Class<?> object, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(activity, object);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

}
