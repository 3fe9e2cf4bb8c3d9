/*
 * Drives the app's main screen and its home tab under Robolectric against data seeded with
 * Backend.load, and checks what the tab shows and which screen each tap starts. setUp seeds
 * banners, three feeds and one user before each test. openHome builds MainActivity, keeps the home
 * fragment's view in the shared fields, and waits until the data has arrived; the helpers marquee,
 * next and title read that state. A test that reseeds Backend does so before openHome or before a
 * refresh, so the screen loads the new data. tearDown resets two static fields of CSGXApplication
 * so values left there by one test don't reach the next.
 */
package io.dcloud.H5007F8C6.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.*;
import io.dcloud.H5007F8C6.fragment.HomeTabFragment;
import io.dcloud.H5007F8C6.system.CSGXApplication;

/** The home feed, banners, the home grid and "全部", deep links. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * One user record as JSON. loginAs is given its entCode and password ("E001", "123456"),
     * entName is the name the marquee greets, and entStatus "1" is swapped for "0" in one test to
     * get the certification prompt.
     */
    static final String USER = "{\"id\":\"u1\",\"entCode\":\"E001\",\"password\":\"123456\",\"realName\":\"张三\","
            + "\"entId\":\"e1\",\"entName\":\"示例企业\",\"accountType\":\"1\",\"entStatus\":\"1\"}";

    /** n records of a feed: ids and titles are prefix + number, newest first as stored. */
    static String feed(String prefix, int n) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            // The separator is empty for the first record, so commas fall only between array
            // elements; for example feed("wn", 2) gives wn1/wn标题1 then wn2/wn标题2, with the same
            // type, cover, content and updateTime in every record.
            sb.append(i == 1 ? "" : ",").append("{\"id\":\"").append(prefix).append(i).append("\",\"type\":\"1\",\"title\":\"")
                    .append(prefix).append("标题").append(i).append("\",\"source\":\"示例来源\",\"readNum\":\"3\",")
                    .append("\"updateTime\":1706659200000,\"coverimg\":\"upload/c.png\",\"content\":\"<p>正文</p>\"}");
        }
        return sb.append("]").toString();
    }

    /**
     * A bare "banners":[...] member with no braces, so callers splice it into a larger JSON
     * object; MoreListsTest reuses it. The three site-1 banners have types 1 (opens the big
     * picture), 2 (opens its web link) and 3 with linkModel 1 (opens work news wn2). The site-8
     * entry carries the marquee title asserted below, and the site-7 entry has an empty banner.
     */
    static final String BANNERS = "\"banners\":["
            + "{\"id\":\"b1\",\"site\":1,\"type\":1,\"banner\":\"upload/b1.png\",\"pictures\":\"upload/big.png\"},"
            + "{\"id\":\"b2\",\"site\":1,\"type\":2,\"banner\":\"upload/b2.png\",\"link\":\"https://www.portal.example/news\"},"
            + "{\"id\":\"b3\",\"site\":1,\"type\":3,\"banner\":\"upload/b3.png\",\"linkModel\":1,\"link\":\"wn2\"},"
            + "{\"id\":\"b8\",\"site\":8,\"type\":3,\"title\":\"滚动条：园区动态\",\"linkModel\":5,\"link\":\"nf1\"},"
            + "{\"id\":\"b7\",\"site\":7,\"type\":3,\"banner\":\"\"}]";

    @Before
    public void setUp() {
        // Default data: 4 work news, 4 notices, 6 product sales and the one user; the home tab is
        // expected to show only the first 3, 3 and 5 of them.
        Backend.load("{" + BANNERS + ",\"workNews\":" + feed("wn", 4) + ",\"noticeFiles\":" + feed("nf", 4)
                + ",\"productSales\":" + feed("ps", 6) + ",\"users\":[" + USER + "]}");
    }

    @After
    public void tearDown() {
        CSGXApplication.tempType = ""; // static, and the app never clears it
        CSGXApplication.tempId = "";
    }

    /**
     * Both are set only by openHome, so every test that reads them must call it first.
     */
    private MainActivity main;
    private View home;

    /** The program's main screen with its home tab loaded. */
    private void openHome() {
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached and have views.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If no HomeTabFragment is found, home stays null and the findViewById below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                home = f.getView();
            }
        }
        ListView activities = home.findViewById(R.id.fragment_home_tab_lv_activity);
        // Both conditions are needed: the list adapter shows the feeds have loaded, and non-empty
        // marquee text shows the greeting or login prompt has been set.
        Backend.waitFor(() -> activities.getAdapter() != null && marquee().length() > 0);
    }

    /** Lets the program's delayed steps (refresh, dialogs, animations) run. */
    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis, running every task posted with a
        // delay that falls within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String marquee() {
        return ((TextView) home.findViewById(R.id.fragment_home_tab_tv_marquee)).getText().toString();
    }

    private Intent next() {
        // Each call takes the oldest started intent not yet read, so consecutive calls return
        // successive launches, and null once none are left.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheStandInsFeedAndGreetsTheUser() {
        // Logs in before openHome, so the marquee is built for a logged-in enterprise.
        Backend.loginAs("E001", "123456");
        openHome();
        String texts = Backend.texts(main);
        // One indicator per site-1 banner, so 3; the site-7 and site-8 entries get no page.
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.fragment_home_tab_ll_banner_indicator)).getChildCount());
        assertTrue(texts.contains("滚动条：园区动态"));
        for (String shown : new String[]{"wn标题1", "wn标题3", "nf标题1", "nf标题3", "ps标题1", "ps标题5"}) {
            assertTrue(shown, texts.contains(shown));
        }
        // Record 4 of each feed and record 6 of the products are dropped, so the tab caps them at
        // 3, 3 and 5.
        for (String notShown : new String[]{"wn标题4", "nf标题4", "ps标题6"}) {
            assertFalse(notShown, texts.contains(notShown));
        }
        assertEquals("示例企业，示例平台欢迎您！服务热线：0000-00000000", marquee());
    }

    @Test
    public void anOpenedItemStaysGreyAndPullToRefreshReloads() {
        // Reseeds with only three work news, read1 to read3, before the screen loads.
        Backend.load("{" + BANNERS + ",\"workNews\":" + feed("read", 3) + "}");
        openHome();
        ListView news = home.findViewById(R.id.fragment_home_tab_lv_dynamic);
        // Row 1 is the second record, so the detail gets id read2.
        news.performItemClick(news.getChildAt(1), 1, 1);
        Intent detail = next();
        assertEquals(WorkDynamicInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("read2", detail.getStringExtra("id"));

        // The new data puts read9 on top and keeps read2, so after the refresh row 0 is the unread
        // item and row 1 is the one opened earlier.
        Backend.load("{" + BANNERS + ",\"workNews\":[{\"id\":\"read9\",\"type\":\"1\",\"title\":\"刚发布的动态\",\"updateTime\":1706659200000},"
                + "{\"id\":\"read2\",\"type\":\"1\",\"title\":\"read标题2\",\"updateTime\":1706659200000}]}");
        // autoRefresh returns true when the refresh starts; idle then lets its delayed steps run.
        assertTrue(((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh());
        idle(500);
        Backend.waitFor(() -> news.getChildCount() == 2);
        assertEquals("刚发布的动态", title(news, 0).getText().toString());
        // The opened item is matched by id across the reload and stays grey (#737373), while the
        // new one keeps a different colour.
        assertEquals(Color.parseColor("#737373"), title(news, 1).getCurrentTextColor());
        assertTrue(title(news, 0).getCurrentTextColor() != Color.parseColor("#737373"));
    }

    /**
     * row is a child index of the list view, so it only reaches rows that are currently laid out.
     */
    private static TextView title(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.adapter_home_dynamic_item_tv_title);
    }

    @Test
    public void loggedOutTheMarqueeOffersLoginAndAnUncertifiedEnterpriseIsTold() {
        openHome();
        // With no login, the marquee shows the login prompt instead of a greeting.
        assertEquals("登录/注册", marquee());
        home.findViewById(R.id.fragment_home_tab_tv_marquee).performClick();
        // The login screen is started for a result, so it is read from the for-result queue, not
        // with next().
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The same user with entStatus "0", so the enterprise counts as not certified.
        Backend.load("{" + BANNERS + ",\"users\":[" + USER.replace("\"entStatus\":\"1\"", "\"entStatus\":\"0\"") + "]}");
        Backend.loginAs("E001", "123456");
        openHome();
        // The certification dialog appears after a delay, so the looper is advanced 1.5 s before
        // the latest dialog is read.
        idle(1500);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("您还没有完成企业认证"));
    }

    @Test
    public void bannersOpenByTheirType() {
        openHome();
        // The banner container's first child is its ViewPager.
        ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.fragment_economy_banner)).getChildAt(0);
        // Jumps to the middle page without animation, and idle lets the pager lay out its pages.
        pages.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Intent> opened = new TreeMap<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent intent = next();
            // Implicit intents have no component, so they are keyed by action and URI; the others
            // by short class name plus the "banner" extra if present, else "id". The TreeMap sorts
            // the keys, so the order of pager children does not matter.
            opened.put(intent.getComponent() == null ? intent.getAction() + " " + intent.getData()
                    : intent.getComponent().getShortClassName() + " " + intent.getStringExtra(intent.hasExtra("banner") ? "banner" : "id"), intent);
        }
        // Exactly three distinct launches are expected: type 1 opens the image screen with the
        // pictures path, type 3 opens work news wn2, and type 2 opens its link in a browser.
        assertEquals("[.activity.SimpleImageActivity upload/big.png, .activity.WorkDynamicInfoActivity wn2, "
                + "android.intent.action.VIEW https://www.portal.example/news]", opened.keySet().toString());
        SimpleImageActivity image = Robolectric.buildActivity(SimpleImageActivity.class,
                opened.get(".activity.SimpleImageActivity upload/big.png")).setup().get();
        assertTrue(Backend.texts(image).contains("图片详情"));

        // The red icon opens the notice screen, which must end up showing record nf1's title.
        home.findViewById(R.id.fragment_home_tab_iv_red).performClick();
        Intent notice = next();
        assertEquals(NotificationInfoActivity.class.getName(), notice.getComponent().getClassName());
        NotificationInfoActivity shown = Robolectric.buildActivity(NotificationInfoActivity.class, notice).setup().get();
        Backend.waitFor(() -> Backend.texts(shown).contains("nf标题1"));
    }

    /**
     * Runs the click, then checks that the next started intent targets expected and that the
     * package manager resolves it, so the screen is also declared in the manifest.
     */
    private void tap(Activity activity, Runnable click, Class<?> expected) {
        click.run();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertNotNull(expected.getSimpleName(), activity.getPackageManager().resolveActivity(intent, 0));
    }

    @Test
    public void everyTileOfTheHomeGridOpensItsScreen() {
        openHome();
        android.support.v7.widget.RecyclerView grid = home.findViewById(R.id.fragment_home_tab_rv_item);
        // The eight tiles in the grid's order, the last one leading to the all-columns screen.
        Class<?>[] screens = {IndustryChainActivity.class, IndustrialExpoActivity.class, AgencyServiceActivity.class,
                SupplyDemandActivity.class, EnterprisaeListActivity.class, MajorProjectActivity.class,
                VideoHighlightsActivity.class, HomeAllColumnActivity.class};
        assertEquals(screens.length, grid.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            View tile = grid.getChildAt(i);
            tap(main, tile::performClick, screens[i]);
            // the grid takes one tap a second, counted from when it took the last one
            long since = System.currentTimeMillis();
            Backend.waitFor(() -> System.currentTimeMillis() - since > 1000);
        }
    }

    @Test
    public void everyColumnOfAllColumnsOpensItsScreenLoginAndLocationFirstWhereAsked() {
        // Built directly, without going through the home grid.
        HomeAllColumnActivity all = Robolectric.buildActivity(HomeAllColumnActivity.class).setup().get();
        GridView grid = all.findViewById(R.id.nsGridView);
        // Twenty columns in adapter order; index 15 needs a login and index 19 needs the location
        // permission, so both are skipped in the loop and checked below.
        Class<?>[] screens = {IndustryChainActivity.class, IndustrialExpoActivity.class, AgencyServiceActivity.class,
                SupplyDemandActivity.class, EnterprisaeListActivity.class, MajorProjectActivity.class,
                VideoHighlightsActivity.class, MoreActivityActivity.class, AddEnterpriseDemandsActivity.class,
                RecruitmentActivity.class, FinancialSupermarketActivity.class, PolicyInfoActivity.class,
                AreaCountyParkActivity.class, IndustrialProductActivity.class, ProductionResearchDockingActivity.class,
                GongXinStatementActivity.class, AiManufacturingActivity.class, BlueprintActivity.class,
                ReferenceActivity.class, IndustrialMapActivity.class};
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            if (i == 15 || i == 19) {
                continue;
            }
            int position = i;
            tap(all, () -> grid.performItemClick(grid.getChildAt(position), position, position), screens[i]);
        }

        // Logged out, column 15 starts nothing and only shows a toast.
        grid.performItemClick(grid.getChildAt(15), 15, 15);
        assertNull(shadowOf(all).getNextStartedActivity());
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        Backend.loginAs("E001", "123456");
        // After loginAs, the same tap opens the statement screen.
        tap(all, () -> grid.performItemClick(grid.getChildAt(15), 15, 15), GongXinStatementActivity.class);

        grid.performItemClick(grid.getChildAt(19), 19, 19);
        assertEquals("查看工业地图需要用到定位权限", ShadowToast.getTextOfLatestToast());
        // Without the permission, the tap shows a toast and requests fine location.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(all).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started intent, and reading it here
        // clears it so the next tap sees the map screen's intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(all).getNextStartedActivity().getAction());
        // Grants the permission directly, so the retry goes straight to the map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tap(all, () -> grid.performItemClick(grid.getChildAt(19), 19, 19), IndustrialMapActivity.class);
    }

    @Test
    public void aDeepLinkOpensTheMatchingDetailScreen() {
        // Marks the app as already run in the csgx_sp preferences before StartActivity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("csgx_sp", 0).edit().putBoolean("isFirstRun", false).commit();
        // A shared link whose query carries type=1 and id=nf3.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.appsite.example/app/download.html?type=1&id=nf3"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // the host resolves the app's shared link to the app's start screen
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(StartActivity.class.getName(), target.activityInfo.name);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, link).setup().get();
        // The start screen moves on after a delay, so the looper is advanced before its launch is
        // read.
        idle(1000);
        Intent toMain = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        // Main is built from the intent the start screen forwarded, so it gets the link's data.
        main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        idle(2000);
        // Main opens the notice detail on its own after a delay; type=1 leads to the notice
        // screen, which must show nf3's title.
        Intent detail = next();
        assertEquals(NotificationInfoActivity.class.getName(), detail.getComponent().getClassName());
        NotificationInfoActivity shown = Robolectric.buildActivity(NotificationInfoActivity.class, detail).setup().get();
        Backend.waitFor(() -> Backend.texts(shown).contains("nf标题3"));
    }
}
