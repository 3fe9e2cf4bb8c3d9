/*
 * Builds MainActivity and checks its bottom bar, the Monitoring tab's dependence on the app config
 * answer, and the double-Back exit. TABS and LABELS hold the five tab containers and their labels
 * in the same order, so index i names one tab in both. setUp serves a config with yxjc "true" plus
 * the home banners; tests that need another config reload Backend before building a new
 * MainActivity. configAnswered holds a test until a 结束 line appears under the config log tag.
 */
package io.dcloud.H5007F8C6.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.fragment.DeclarationTabFragment;
import io.dcloud.H5007F8C6.fragment.HomeTabFragment;
import io.dcloud.H5007F8C6.fragment.HuiQIFragment;
import io.dcloud.H5007F8C6.fragment.MonitoringTabFragment;
import io.dcloud.H5007F8C6.fragment.MyTabFragment;

/** The main shell: the five tabs, the Monitoring tab by app_config.json, Back twice leaves. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Index order is the bar's order: 0 is Home, 1 Monitoring, matching the pages array in the
     * tabs test.
     */
    static final int[] TABS = {R.id.layout_bottom_rl_tab1, R.id.layout_bottom_rl_tab2, R.id.layout_bottom_rl_tab3,
            R.id.layout_bottom_rl_tab4, R.id.layout_bottom_rl_tab5};
    static final int[] LABELS = {R.id.layout_bottom_tv_tab1, R.id.layout_bottom_tv_tab2, R.id.layout_bottom_tv_tab3,
            R.id.layout_bottom_tv_tab4, R.id.layout_bottom_tv_tab5};

    /** The home tab shows a carousel (site 1) and a scrolling bar (site 8). */
    static final String BANNERS = "\"banners\":[{\"id\":\"b2\",\"site\":1,\"type\":3,\"banner\":\"upload/home_1.png\",\"title\":\"首页横幅\"},"
            + "{\"id\":\"b4\",\"site\":8,\"type\":3,\"banner\":\"\",\"title\":\"滚动通知\"}]";

    @Before
    public void setUp() {
        // BANNERS is a JSON member, not an object, so each use splices it inside braces like this.
        Backend.load("{\"appConfig\":{\"yxjc\":\"true\"}," + BANNERS + "}");
    }

    /** As StartActivity forwards to it. */
    private static MainActivity main() {
        // Built without an Intent or extras.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Until MainActivity's app_config.json request has finished and its answer is shown. */
    private static void configAnswered() {
        // Idling after the wait lets anything the answer posted to the main looper run before
        // views are read.
        Backend.waitFor(() -> ShadowLog.getLogsForTag("jcStatu：").stream().anyMatch(log -> "结束".equals(log.msg)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBottomTabsShowTheFivePages() {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.activity_main_mvp);
        Class<?>[] pages = {HomeTabFragment.class, MonitoringTabFragment.class, DeclarationTabFragment.class,
                HuiQIFragment.class, MyTabFragment.class};
        int on = main.getResources().getColor(R.color.bottomOnColor);
        int off = main.getResources().getColor(R.color.bottomOffColor);
        // Clicking from the last tab back to the first makes every click change the page, since
        // the pager starts on item 0.
        for (int i : new int[]{4, 3, 2, 1, 0}) {
            main.findViewById(TABS[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(i, pager.getCurrentItem());
            // The adapter's item at i must be pages[i], pinning which fragment each tab shows.
            assertEquals(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
            for (int t = 0; t < 5; t++) {
                // Only the selected tab's label uses bottomOnColor; the other four use
                // bottomOffColor.
                assertEquals("tab " + t + " on page " + i, t == i ? on : off,
                        ((TextView) main.findViewById(LABELS[t])).getCurrentTextColor());
            }
        }
    }

    @Test
    public void theMonitoringTabIsShownOnlyWhenAppConfigSaysYxjcTrue() {
        MainActivity shown = main();
        configAnswered();
        // Checked only after the config answer, since the tab's visibility is set from it.
        assertEquals(View.VISIBLE, shown.findViewById(TABS[1]).getVisibility());

        Backend.load("{\"appConfig\":{\"yxjc\":\"false\"}," + BANNERS + "}");
        // Clearing the log keeps the previous activity's end line from ending the next wait early.
        ShadowLog.clear();
        MainActivity hidden = main();
        configAnswered();
        assertEquals(View.GONE, hidden.findViewById(TABS[1]).getVisibility());

        // a config address that refuses the call hides it too
        String configUrl = System.getProperty("csgx.config.url");
        // Port 1 on the loopback address refuses the connection, so the request fails instead of
        // reaching Backend.
        System.setProperty("csgx.config.url", "http://127.0.0.1:1/static/app_config.json");
        try {
            ShadowLog.clear();
            MainActivity refused = main();
            configAnswered();
            assertEquals(View.GONE, refused.findViewById(TABS[1]).getVisibility());
        } finally {
            // Restored in finally so a failed assertion does not leave the unreachable address for
            // later tests.
            System.setProperty("csgx.config.url", configUrl);
        }
    }

    @Test
    public void theHomeTabOpensWithNoBanners() {
        Backend.load("{\"appConfig\":{\"yxjc\":\"true\"}}");
        MainActivity main = main();
        Backend.answerAll();
        // With no banners the home tab still opens as page 0.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.activity_main_mvp)).getCurrentItem());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = main();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first Back only shows this toast and leaves the activity running.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Installed only now, after the first press, so only the second Back's exit is caught.
        ExitGuard guard = ExitGuard.install();
        try {
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException refused) {
            // the exit the app asked for
        } finally {
            // Removed in finally so the refusing security manager never outlives this test.
            guard.remove();
        }
        assertTrue(main.isFinishing());
        // The second Back finishes MainActivity and asks for exit status 0.
        assertEquals(Integer.valueOf(0), guard.status);
    }
}
