package io.dcloud.H5007F8C6;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import io.dcloud.H5007F8C6.activity.MainActivity;

/**
 * The start of the program (not a test: surefire's default includes skip this name). Run with
 * {@code mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false}.
 * <p>
 * Starts the backend stand-in with stubs/server/sample-data.json, launches the launcher activity
 * under Robolectric as the host does, accepts the first-run dialog ("同意"), follows the started
 * activities to MainActivity and prints its screen, then each of the five tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final int[] TABS = {R.id.layout_bottom_rl_tab1, R.id.layout_bottom_rl_tab2,
            R.id.layout_bottom_rl_tab3, R.id.layout_bottom_rl_tab4, R.id.layout_bottom_rl_tab5};
    private static final int[] LABELS = {R.id.layout_bottom_tv_tab1, R.id.layout_bottom_tv_tab2,
            R.id.layout_bottom_tv_tab3, R.id.layout_bottom_tv_tab4, R.id.layout_bottom_tv_tab5};

    @Test
    public void start() throws Exception {
        Backend.load(new String(Files.readAllBytes(Paths.get("stubs/server/sample-data.json")), StandardCharsets.UTF_8));
        System.out.println("backend stand-in: " + Backend.SERVER.apiRoot());

        // the host: the MAIN/LAUNCHER activity of the manifest
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        launcher.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        print(name, Backend.texts(activity));

        // the splash animation (1 s); the first-run dialog comes at its end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("first-run dialog", texts(dialog.getWindow().getDecorView()));
        // the user reads it a moment (the launch ad's banner request answers meanwhile)
        settle(activity);
        TextView agree = dialog.findViewById(R.id.view_dialog_user_private_tv_to_main);
        System.out.println("> click \"" + agree.getText() + "\"");
        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // follows the started activities (the launch ad, if the stand-in has a site-7 banner) to MainActivity
        while (!(activity instanceof MainActivity)) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
            }
            if (next.getComponent() == null) {
                // a request to the system (the runtime permissions): the host's own screen
                System.out.println("> the host is asked: " + next.getAction());
                continue;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            if (activity instanceof MainActivity) {
                break;
            }
            print(activity.getClass().getName(), Backend.texts(activity));
            View skip = activity.findViewById(R.id.activity_ad_tv_skip);
            if (skip != null) {
                // the launch ad: "跳过" as a user would
                System.out.println("> click \"" + ((TextView) skip).getText() + "\"");
                skip.performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
        }

        MainActivity main = (MainActivity) activity;
        ViewPager pager = main.findViewById(R.id.activity_main_mvp);
        // the home feed's requests answer on other threads: wait until the screen stays the same a while
        settle(main);
        print("MainActivity", shown(main, pager));
        for (int i = 0; i < TABS.length; i++) {
            View tab = main.findViewById(TABS[i]);
            System.out.println("> click tab " + (i + 1) + (tab.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            print("MainActivity tab " + (i + 1) + " \"" + ((TextView) main.findViewById(LABELS[i])).getText()
                    + "\" (page " + pager.getCurrentItem() + ")", shown(main, pager));
        }
    }

    /** What the screen shows: the current page of the pager (the home carousel's images too) and the tab bar. */
    private static String shown(MainActivity main, ViewPager pager) {
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return texts(page) + (pager.getCurrentItem() == 0 ? carousel(main) : "")
                + "---- tab bar\n" + texts((View) main.findViewById(TABS[0]).getParent());
    }

    /** The home carousel shows images only: their addresses, one line each. */
    private static String carousel(Activity main) {
        Banner banner = main.findViewById(R.id.fragment_economy_banner);
        StringBuilder sb = new StringBuilder();
        if (banner != null) {
            for (Object image : (List<?>) ReflectionHelpers.getField(banner, "mImages")) {
                sb.append("[carousel image ").append(ReflectionHelpers.getField(image, "path").toString()).append("]\n");
            }
        }
        return sb.toString();
    }

    private static void settle(Activity activity) {
        String[] last = {""};
        long[] since = {System.currentTimeMillis()};
        Backend.waitFor(() -> {
            String now = Backend.texts(activity);
            if (!now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 1500;
        });
    }

    private static void print(String heading, String texts) {
        System.out.println();
        System.out.println("==== " + heading + " ====");
        System.out.print(texts);
    }

    private static String texts(View view) {
        return Backend.texts(view);
    }
}
