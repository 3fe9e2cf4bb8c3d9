/*
 * Tests MainActivity's declaration tab, with its notices, project showcase, regulations and
 * online-declaration pages, and its benefits tab. setUp loads BASE plus one small article list per
 * collection, then builds a fresh MainActivity. Each test clicks a bottom tab or declaration
 * sub-tab and finds the fragment by class with page. It waits through rows until a list both holds
 * and lays out n rows, and reads titles from the laid-out children. open taps a row, checks which
 * activity was started, and builds it from that intent. Backend.waitFor polls each condition while
 * the asynchronous loads finish.
 */
package io.dcloud.H5007F8C6.declare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.DeManageInfoActivity;
import io.dcloud.H5007F8C6.activity.DeNotificationInfoActivity;
import io.dcloud.H5007F8C6.activity.DeProjectInfoActivity;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.HuiQIFragment;
import io.dcloud.H5007F8C6.fragment.declaration.DeManageFragment;
import io.dcloud.H5007F8C6.fragment.declaration.DeNotificationFragment;
import io.dcloud.H5007F8C6.fragment.declaration.DeOnlineFragment;
import io.dcloud.H5007F8C6.fragment.declaration.DeProjectFragment;

/** The declaration tab and the benefits tab, from MainActivity's bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class DeclarationTabTest {

    /** The home tab's (page 0) two banners; the user logs in for collecting. */
    static final String BASE = "\"banners\":[{\"id\":\"b1\",\"site\":1,\"banner\":\"b1.png\"},"
            + "{\"id\":\"b8\",\"site\":8,\"title\":\"滚动\",\"linkModel\":2,\"link\":\"\"}],"
            + "\"users\":[{\"id\":\"u1\",\"entCode\":\"E001\",\"password\":\"123456\",\"realName\":\"张三\"}]";

    /**
     * Every article shares its type, source, read count, update time and content; only id and
     * title vary. A detail screen's title, day and source lines can therefore be matched as one
     * string.
     */
    static String article(String id, String title) {
        return "{\"id\":\"" + id + "\",\"type\":\"1\",\"title\":\"" + title + "\",\"source\":\"工信局\",\"readNum\":\"3\","
                + "\"remark\":\"摘要\",\"updateTime\":1705968000000,\"coverimg\":\"\",\"content\":\"<p>正文</p>\"}";
    }

    /**
     * Rebuilt in setUp for every test; the benefits page-size test builds it again after loading
     * its own data.
     */
    MainActivity main;

    @Before
    public void setUp() {
        // Two notices, one project, one regulation and two benefit activities. They are loaded
        // before MainActivity is built so its first fetches find them.
        Backend.load("{" + BASE + ",\"declarationNotices\":[" + article("dn551", "申报通知一") + ","
                + article("dn552", "申报通知二") + "],\"projectShows\":[" + article("ps56", "项目展示一") + "],"
                + "\"regulations\":[" + article("rg57", "管理办法一") + "],"
                + "\"productSales\":[" + article("hq591", "惠企活动一") + "," + article("hq592", "惠企活动二") + "]}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the first attached fragment of that class. If the tab has not created it yet, an
     * AssertionError names the class.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The page's list once it shows n rows. */
    private static RecyclerView rows(Fragment page, int id, int n) {
        // getChildCount counts only laid-out rows, so n must fit on screen. Requiring both counts
        // means title and open can index the children safely.
        RecyclerView list = page.getView().findViewById(id);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == n && list.getChildCount() == n);
        return list;
    }

    private static String title(RecyclerView list, int row, int titleId) {
        // Reads the laid-out child at this index, which matches the adapter position only while
        // the list is unscrolled.
        return ((TextView) list.getChildAt(row).findViewById(titleId)).getText().toString();
    }

    /** Taps the row and builds the screen the fragment started. */
    private <T extends Activity> T open(RecyclerView list, int row, Class<T> type) {
        // getNextStartedActivity consumes the intent. Checking its component first makes a wrong
        // target fail with both class names instead of building the wrong screen.
        list.getChildAt(row).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void declarationNoticesSearchAndOpenTheNotice() {
        // Bottom tab 3 is the declaration tab, and its first page is the notices.
        main.findViewById(R.id.layout_bottom_rl_tab3).performClick();
        DeNotificationFragment notices = page(DeNotificationFragment.class);
        rows(notices, R.id.recyclerView, 2);

        EditText search = notices.getView().findViewById(R.id.et_search);
        // The search text occurs only in the second notice's title, so one row remains.
        search.setText("二");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = rows(notices, R.id.recyclerView, 1);
        assertEquals("申报通知二", title(list, 0, R.id.adapter_de_notification_tv_title));

        DeNotificationInfoActivity info = open(list, 0, DeNotificationInfoActivity.class);
        // Title, formatted day and source appear as consecutive lines on the detail screen.
        Backend.waitFor(() -> Backend.texts(info).contains("申报通知二\n2024-01-23\n工信局"));
    }

    @Test
    public void refreshRereadsTheServerAndLoadMoreAppendsTheNextPage() {
        StringBuilder many = new StringBuilder();
        // Fifty-one notices, one more than the 50 the first refresh is expected to bring in.
        for (int i = 1; i <= 51; i++) {
            many.append(i == 1 ? "" : ",").append(article("dnp" + i, "通知" + i));
        }
        main.findViewById(R.id.layout_bottom_rl_tab3).performClick();
        DeNotificationFragment notices = page(DeNotificationFragment.class);
        rows(notices, R.id.recyclerView, 2);
        // The dataset is replaced only after the first two rows have loaded. Seeing 50 later
        // proves the refresh read the server again.
        Backend.load("{" + BASE + ",\"declarationNotices\":[" + many + "]}");
        SmartRefreshLayout refresh = notices.getView().findViewById(R.id.refresh_layout);
        assertTrue(refresh.autoRefresh());
        // Half a second of looper time lets the refresh layout start its animation and the request
        // behind it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView list = notices.getView().findViewById(R.id.recyclerView);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 50);

        // The load-more appends only the 51st notice, so the count goes from 50 to 51.
        assertTrue(refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 51);
    }

    @Test
    public void projectShowcaseOpensTheProject() {
        main.findViewById(R.id.layout_bottom_rl_tab3).performClick();
        // The second sub-tab opens the project showcase.
        main.findViewById(R.id.fragment_declaration_tab_ll_2).performClick();
        RecyclerView list = rows(page(DeProjectFragment.class), R.id.recyclerView, 1);
        assertEquals("项目展示一", title(list, 0, R.id.adapter_de_project_tv_title));

        DeProjectInfoActivity info = open(list, 0, DeProjectInfoActivity.class);
        Backend.waitFor(() -> Backend.texts(info).contains("项目展示一\n2024-01-23\n工信局"));
    }

    @Test
    public void regulationOpensWithItsBottomBarAndIsCollectedAtTheServer() {
        // Collecting needs a logged-in user, so the login comes before the article opens.
        Backend.loginAs("E001", "123456");
        main.findViewById(R.id.fragment_declaration_tab_ll_3).performClick();
        RecyclerView list = rows(page(DeManageFragment.class), R.id.recyclerView, 1);
        DeManageInfoActivity info = open(list, 0, DeManageInfoActivity.class);
        Backend.waitFor(() -> Backend.texts(info).contains("管理办法一"));

        TextView collect = share(info);
        assertEquals("收藏", collect.getText().toString());
        ((View) collect.getParent()).performClick();
        Backend.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

        // opened again, the article reads its collected state (type 5) back from the server
        DeManageInfoActivity again = Robolectric.buildActivity(DeManageInfoActivity.class, info.getIntent()).setup().get();
        Backend.waitFor(() -> Backend.texts(again).contains("管理办法一"));
        // The label comes from the server's collected state, not from the previous screen.
        assertEquals("已收藏", share(again).getText().toString());
    }

    /** Opens the article's share sheet; its collect label. */
    private static TextView share(Activity info) {
        // The sheet is a PopupWindow, so it is found through the application shadow's latest popup
        // rather than the activity's views.
        info.findViewById(R.id.view_bottom_info_function_ll_share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return sheet.getContentView().findViewById(R.id.popupwindow_share_tv_collect);
    }

    @Test
    public void collectingLoggedOutOpensTheLogin() {
        // The screen is built directly with only the id extra, as the list sends it, and no login
        // is made.
        Intent intent = new Intent(main, DeManageInfoActivity.class).putExtra("id", "rg57");
        DeManageInfoActivity info = Robolectric.buildActivity(DeManageInfoActivity.class, intent).setup().get();
        Backend.waitFor(() -> Backend.texts(info).contains("管理办法一"));
        ((View) share(info).getParent()).performClick();
        // The login screen is started for a result, so the check uses the for-result list rather
        // than the plain one.
        Intent login = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void onlineDeclarationQrCodeShowsAndLongPressSavesIt() {
        main.findViewById(R.id.fragment_declaration_tab_ll_4).performClick();
        ImageView qr = page(DeOnlineFragment.class).getView().findViewById(R.id.iv_reCode);
        // The QR code is set as a bitmap drawable, which the save step needs.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);

        qr.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The save and its toast run after the button's click, so the looper is idled before
        // either is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        File[] saved = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // The app's external pictures folder must hold exactly one non-empty file afterwards.
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
    }

    @Test
    public void benefitsTabListsActivitiesAndATapMarksItReadAndCallsWeChat() {
        main.findViewById(R.id.layout_bottom_rl_tab4).performClick();
        HuiQIFragment benefits = page(HuiQIFragment.class);
        // Bottom tab 4 is the benefits tab, and its list uses its own recycler id.
        rows(benefits, R.id.recycler_view, 2);
        EditText search = benefits.getView().findViewById(R.id.et_search);
        search.setText("二");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = rows(benefits, R.id.recycler_view, 1);
        assertEquals("惠企活动二", title(list, 0, R.id.adapter_home_activity_item_tv_title));
        // The second activity is unread before the tap, so the check below shows the tap itself
        // records it.
        assertFalse(DBManager.getInstance(main).queryIsExist("hq592", "1"));

        // The log is cleared so the check below only sees log lines written by this tap.
        ShadowLog.clear();
        list.getChildAt(0).performClick();
        assertTrue(DBManager.getInstance(main).queryIsExist("hq592", "1"));
        TextView title = list.getChildAt(0).findViewById(R.id.adapter_home_activity_item_tv_title);
        // The title of a read row turns grey.
        assertEquals(Color.parseColor("#737373"), title.getCurrentTextColor());
        // the mini-program request reaches the WeChat SDK, which refuses it (WeChat is not
        // installed); nothing opens in the app
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void benefitsTabShowsAWholeFirstPage() {
        // Twenty-five activities, so a page shorter than 25 would show fewer rows.
        StringBuilder sales = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            sales.append(i > 1 ? "," : "").append(article("hq" + i, "惠企活动" + i));
        }
        Backend.load("{" + BASE + ",\"productSales\":[" + sales + "]}");
        // MainActivity is rebuilt because the one from setUp already loaded the two-item list.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_bottom_rl_tab4).performClick();
        RecyclerView list = page(HuiQIFragment.class).getView().findViewById(R.id.recycler_view);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The test waits for any rows, then requires all 25, so the count is not caught mid-load.
        assertEquals(25, list.getAdapter().getItemCount());
    }
}
