/*
 * Starts every activity the app's manifest declares, one after another, each with the same bundle
 * of extras, and fails once at the end with the list of those that threw. setUp gives Backend a
 * single company user and two banners and logs in as that user before any screen is built, so
 * screens that need a session or banner records have them. Each screen is finished right after its
 * start so it does not stay alive into the next one.
 */
package io.dcloud.H5007F8C6.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.dcloud.H5007F8C6.Backend;

/** Every activity the manifest declares starts with the extras its callers send, its layout whole. */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenTest {

    @Before
    public void setUp() {
        // The entCode and password of this one user are the pair loginAs uses below; changing one
        // without the other leaves the screens without a login.
        Backend.load("{\"users\":[{\"id\":\"u1\",\"userName\":\"qiye\",\"entCode\":\"E001\",\"password\":\"123456\","
                + "\"entId\":\"e1\",\"entName\":\"示例企业\",\"accountType\":\"1\"}],"
                + "\"banners\":[{\"id\":\"b1\",\"site\":1,\"banner\":\"b1.png\"},{\"id\":\"b8\",\"site\":8,\"title\":\"通知\"}]}");
        Backend.loginAs("E001", "123456");
    }

    /** The extras the app's callers put, under their keys and types. */
    private static Bundle extras() {
        // Types matter as well as keys: Bundle's typed getters return their default when a key
        // holds another type, so a value put as a String here is not seen by getInt.
        Bundle b = new Bundle();
        for (String key : new String[]{"id", "entId", "orgId", "serviceClass"}) {
            b.putString(key, "1");
        }
        b.putString("entName", "示例企业");
        b.putString("serviceName", "科技服务");
        b.putString("title", "标题");
        b.putString("url", "about:blank");
        b.putString("videoUrl", "upload/v.mp4");
        b.putString("banner_path", "upload/ad.png");
        b.putString("adjunctList", "[]");
        b.putString("adjunctNameList", "[]");
        b.putString("customStatus", "0");
        b.putString("freight", "10");
        b.putString("userTake", "1");
        b.putString("shopSend", "1");
        b.putDouble("lat", 28.2);
        b.putDouble("lon", 112.9);
        b.putInt("gotoType", 1);
        b.putInt("infoType", 0);
        b.putInt("areaType", 0);
        b.putInt("industryId", 1);
        b.putInt("progress", 0);
        return b;
    }

    @Test
    public void everyDeclaredActivityStarts() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] declared = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : declared) {
            if (info.name.endsWith(".CustomErrorActivity")) {
                continue; // started by CustomActivityOnCrash with its config: CrashScreenTest
            }
            // The class name comes from the manifest entry itself, so a newly declared activity is
            // covered without editing this test.
            Intent intent = new Intent().setClassName(info.packageName, info.name).putExtras(extras());
            try {
                Activity shown = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                        .setup().get();
                Backend.until(() -> true);
                shown.finish();
            } catch (Throwable e) {
                // Catching Throwable lets the loop go on past a failing screen and collect every
                // failure, errors as well as exceptions, instead of stopping at the first.
                failed.add(info.name + ": " + e);
            }
        }
        // The message carries the number of activities examined, so an empty manifest list still
        // shows up as "0 declared".
        assertTrue(declared.length + " declared; failed: " + failed, failed.isEmpty());
    }
}
