/*
 * Drives the My tab's list screens through Backend data and the MyTab helpers. Each test loads a
 * JSON data set, logs in, opens the main screen, taps a row to start a list screen, and waits on
 * the main looper until the list shows. The record builders make entries for the logged-in user
 * and for another user or enterprise, so each list is also checked to leave the other entries out.
 * setUp loads only the base users and banners with a no-update version, and tests with records
 * replace that data before logging in. tearDown idles the main looper so pending click work does
 * not reach the next test.
 */
package io.dcloud.H5007F8C6.mytab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.DeManageInfoActivity;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.activity.MyBaoMingActivity;

/** The My tab's lists: each shows the logged-in user's records from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    @Before
    public void setUp() {
        // Default data for tests that add no records, such as the empty-notification and
        // logged-out cases; tests with records reload everything, BASE included.
        Backend.load("{" + MyTab.BASE + MyTab.NO_UPDATE + "}");
    }

    @After
    public void tearDown() {
        MyTab.settle();
    }

    /**
     * Builds one project report as JSON text; only id, entCode, name, status and checkDesc vary,
     * while the type and creation time are fixed. entCode decides which enterprise owns the
     * report. Arguments are spliced in as they are, so they must not contain quotes.
     */
    private static String report(String id, String entCode, String name, String status, String checkDesc) {
        return "{\"id\":\"" + id + "\",\"entCode\":\"" + entCode + "\",\"projectDeclareName\":\"" + name
                + "\",\"typeName\":\"技术改造\",\"crateTime\":1707523200000,\"status\":\"" + status
                + "\",\"checkDesc\":\"" + checkDesc + "\"}";
    }

    /**
     * Builds one order record owned by userId; serialNo is "S" plus the id, so "o1" gives "So1".
     * Amount, ticket name, count and entry type are fixed.
     */
    private static String order(String id, String userId, String title, String status, String statusDesc) {
        return "{\"id\":\"" + id + "\",\"userId\":\"" + userId + "\",\"serialNo\":\"S" + id + "\",\"title\":\"" + title
                + "\",\"detailName\":\"标准票\",\"totalAmount\":\"12.50\",\"num\":\"1\",\"entryType\":\"1\",\"status\":\""
                + status + "\",\"statusDesc\":\"" + statusDesc + "\",\"returnStatus\":\"0\"}";
    }

    @Test
    public void projectDeclarationsOfTheEnterpriseShowWithStatusColourAndCheckNote() {
        // r1 and r2 belong to E001 with status 0 and 2, and r2 carries a check note; r3 belongs to
        // E002 and must not appear.
        Backend.load("{" + MyTab.BASE + MyTab.NO_UPDATE + ",\"projectReports\":[" + report("r1", "E001", "技改项目", "0", "") + ","
                + report("r2", "E001", "创新项目", "2", "材料不全") + "," + report("r3", "E002", "别家项目", "1", "") + "]}");
        Backend.loginAs("E001", "123456");
        Activity reports = MyTab.tap(MyTab.open(), R.id.fragment_my_tab_cl_project_report);
        // Waiting for the second report's text means the list has loaded, so the checks that
        // follow run on a filled screen.
        MyTab.until(() -> Backend.texts(reports).contains("项目：创新项目"));
        assertTrue(Backend.texts(reports).contains("项目：技改项目"));
        assertFalse(Backend.texts(reports).contains("别家项目"));

        // Position 1 is r2 if the list keeps the stored order; status 2 must read as the rejected
        // label in red #F04233.
        View rejected = MyTab.row(reports.getWindow().getDecorView(), R.id.recycler_view, 1);
        TextView state = rejected.findViewById(R.id.adapter_my_project_report_item_tv_state);
        assertEquals("审核不通过", state.getText().toString());
        assertEquals(Color.parseColor("#F04233"), state.getCurrentTextColor());
        // Clicking a row with a check note is expected to open an alert whose message is that
        // note.
        rejected.performClick();
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("材料不全", shadowOf(note).getMessage().toString());
    }

    @Test
    public void ordersAreCancelledAndDeletedAtTheStandIn() {
        // o1 belongs to u1, the user behind E001; o2 belongs to u2 and must be filtered out.
        Backend.load("{" + MyTab.BASE + MyTab.NO_UPDATE + ",\"entryRecords\":[" + order("o1", "u1", "活动一", "0", "待支付") + ","
                + order("o2", "u2", "别人的活动", "0", "待支付") + "]}");
        Backend.loginAs("E001", "123456");
        Activity orders = MyTab.tap(MyTab.open(), R.id.fragment_my_tab_cl_my_baoming);
        // firstPage waits until the pager's three fragments exist before it returns page 0's view.
        View page = firstPage(orders);
        MyTab.until(() -> MyTab.rows(page, R.id.recy_view) == 1);
        assertEquals("待支付", statusOf(page));
        assertFalse(Backend.texts(orders).contains("别人的活动"));
        // the three tabs: the third, then back to the first
        orders.findViewById(R.id.activity_my_baoming_tv_text3).performClick();
        // Idling here runs the tab switch's posted work and re-enables clicks before the next tap.
        MyTab.settle();
        assertEquals(View.VISIBLE, orders.findViewById(R.id.activity_my_baoming_view_line3).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.activity_my_baoming_view_line1).getVisibility());
        orders.findViewById(R.id.activity_my_baoming_tv_text1).performClick();
        MyTab.settle();

        // Cancel is expected to change the record in Backend and refresh the row, so waiting on
        // the status text shows the round trip finished.
        MyTab.row(page, R.id.recy_view, 0).findViewById(R.id.adapter_my_order_item_tv_cancel).performClick();
        MyTab.until(() -> "已取消".equals(statusOf(page)));
        assertEquals("已取消订单", ShadowToast.getTextOfLatestToast());

        View deleteButton = MyTab.row(page, R.id.recy_view, 0).findViewById(R.id.adapter_my_order_item_tv_del_order);
        // Once the order is cancelled, the row must show its delete action.
        assertTrue(deleteButton.isShown());
        deleteButton.performClick();
        // the list reloads from the stand-in: empty, its empty view shows
        MyTab.until(() -> page.findViewById(R.id.iv_que_sheng).getVisibility() == View.VISIBLE);
        assertEquals("已删除订单", ShadowToast.getTextOfLatestToast());
        // The adapter count confirms that no row is left, not only that the empty view shows.
        assertEquals(0, MyTab.rows(page, R.id.recy_view));
    }

    @Test
    public void payingAnOrderHandsTheStandInsPayRequestToWeChatAndLeavesItUnpaid() {
        // The payment object supplies the fields the app turns into a pay request; the order is
        // pending (status 0) so its pay button is offered.
        Backend.load("{" + MyTab.BASE + MyTab.NO_UPDATE + ",\"payment\":{\"appid\":\"wx0000000000000000\",\"partnerid\":\"1000000000\"},"
                + "\"entryRecords\":[" + order("o1", "u1", "活动一", "0", "待支付") + "]}");
        Backend.loginAs("E001", "123456");
        MainActivity main = MyTab.open();
        Activity orders = MyTab.tap(main, R.id.fragment_my_tab_cl_my_baoming);
        View page = firstPage(orders);
        MyTab.row(page, R.id.recy_view, 0).findViewById(R.id.adapter_my_order_item_tv_to_pay).performClick();
        // the PayReq built from the stand-in's answer passes the SDK's own argument check; WeChat is not
        // installed here, so nothing answers and nothing is started
        MyTab.until(() -> !ShadowLog.getLogsForTag("WxPay").isEmpty());
        // The first log line under the "WxPay" tag is expected to report that the argument check
        // passed.
        assertEquals("check args true", ShadowLog.getLogsForTag("WxPay").get(0).msg);
        // No activity is started, so no payment screen opens.
        assertNull(shadowOf(orders).getNextStartedActivity());

        // Reopening the orders screen reloads from Backend, which shows the order is still unpaid.
        Activity again = MyTab.tap(main, R.id.fragment_my_tab_cl_my_baoming);
        View pageAgain = firstPage(again);
        MyTab.until(() -> MyTab.rows(pageAgain, R.id.recy_view) == 1);
        assertEquals("待支付", statusOf(pageAgain));
    }

    @Test
    public void collectedArticleIsListedOpensByItsTypeAndClearEmptiesTheStandIn() {
        // One regulation article, rg57 of type 1; the collect, list and open steps find it by this
        // id and title.
        Backend.load("{" + MyTab.BASE + MyTab.NO_UPDATE + ",\"regulations\":[{\"id\":\"rg57\",\"type\":\"1\",\"title\":\"管理办法一\","
                + "\"source\":\"工信局\",\"readNum\":\"3\",\"remark\":\"摘要\",\"updateTime\":1705968000000,"
                + "\"coverimg\":\"\",\"content\":\"<p>正文</p>\"}]}");
        Backend.loginAs("E001", "123456");
        // the article's share sheet holds the collect button
        Intent article = new Intent(RuntimeEnvironment.getApplication(),
                DeManageInfoActivity.class).putExtra("id", "rg57");
        // The article screen is built with the id extra, the way the list would start it.
        DeManageInfoActivity info = Robolectric.buildActivity(DeManageInfoActivity.class, article).setup().get();
        Backend.waitFor(() -> Backend.texts(info).contains("管理办法一"));
        info.findViewById(R.id.view_bottom_info_function_ll_share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((View) sheet.getContentView().findViewById(R.id.popupwindow_share_tv_collect).getParent()).performClick();
        Backend.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity main = MyTab.open();
        Activity collect = MyTab.tap(main, R.id.fragment_my_tab_cl_my_collect);
        MyTab.until(() -> Backend.texts(collect).contains("管理办法一"));
        // Tapping the collected row should start DeManageInfoActivity with the same id extra, the
        // screen chosen for this article's type.
        MyTab.row(collect.getWindow().getDecorView(), R.id.recycler_view, 0).performClick();
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(DeManageInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("rg57", opened.getStringExtra("id"));

        collect.findViewById(R.id.clearCollect).performClick();
        // Only the positive button triggers the clear; the rows are then expected to go to zero.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MyTab.until(() -> MyTab.rows(collect.getWindow().getDecorView(), R.id.recycler_view) == 0);
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());

        // A fresh screen reloads from Backend, so the empty view llNo and zero rows show that the
        // clear reached the stored data, not just the adapter.
        Activity again = MyTab.tap(main, R.id.fragment_my_tab_cl_my_collect);
        MyTab.until(() -> again.findViewById(R.id.llNo).getVisibility() == View.VISIBLE);
        assertEquals(0, MyTab.rows(again.getWindow().getDecorView(), R.id.recycler_view));
    }

    @Test
    public void notificationsOfTheUserAreListed() {
        // n1 belongs to u1 and n2 to u2; only n1's content may show, as the single row.
        Backend.load("{" + MyTab.BASE + MyTab.NO_UPDATE + ",\"notifications\":["
                + "{\"id\":\"n1\",\"userId\":\"u1\",\"createTime\":1708387200000,\"sysNotify\":{\"content\":\"您的申报已受理\"}},"
                + "{\"id\":\"n2\",\"userId\":\"u2\",\"createTime\":1708387200000,\"sysNotify\":{\"content\":\"别人的消息\"}}]}");
        Backend.loginAs("E001", "123456");
        Activity notes = MyTab.tap(MyTab.open(), R.id.fragment_my_tab_iv_notification);
        MyTab.until(() -> Backend.texts(notes).contains("您的申报已受理"));
        assertFalse(Backend.texts(notes).contains("别人的消息"));
        assertEquals(1, MyTab.rows(notes.getWindow().getDecorView(), R.id.recycler_view));
    }

    @Test
    public void withoutNotificationsTheAppSaysSo() {
        // The base data has no notifications, so the screen is expected to toast "暂无消息" and keep
        // the list empty.
        Backend.loginAs("E001", "123456");
        Activity notes = MyTab.tap(MyTab.open(), R.id.fragment_my_tab_iv_notification);
        MyTab.until(() -> "暂无消息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, MyTab.rows(notes.getWindow().getDecorView(), R.id.recycler_view));
    }

    @Test
    public void loggedOutTheUsersListsAskToLogInAndOpenNothing() {
        // There is no loginAs here, so the tab is in its logged-out state and the declarations row
        // is hidden.
        MainActivity main = MyTab.open();
        assertEquals(View.GONE, main.findViewById(R.id.fragment_my_tab_cl_project_report).getVisibility());
        // Each row is checked on its own: exactly one new toast and no started activity per tap.
        for (int row : new int[]{R.id.fragment_my_tab_cl_my_baoming, R.id.fragment_my_tab_cl_my_collect,
                R.id.fragment_my_tab_iv_notification}) {
            int toasts = ShadowToast.shownToastCount();
            main.findViewById(row).performClick();
            // Idling before the next row's tap keeps the click debouncing from swallowing it.
            MyTab.settle();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void aPersonalAccountHasNoProjectDeclarations() {
        // E002 is u2, a personal account (accountType 3), so the declarations row must stay hidden
        // even when logged in.
        Backend.loginAs("E002", "123456");
        MainActivity main = MyTab.open();
        assertTrue(Backend.texts(main).contains("李四"));
        assertEquals(View.GONE, main.findViewById(R.id.fragment_my_tab_cl_project_report).getVisibility());
    }

    /** The first tab's page of the orders screen, once the screen has set up its pager. */
    private static View firstPage(Activity orders) {
        FragmentActivity screen = (FragmentActivity) orders;
        // The pager must hold three fragments, one per tab, and page 0's view is null until it is
        // created, so both are awaited.
        MyTab.until(() -> screen.getSupportFragmentManager().getFragments().size() == 3
                && screen.getSupportFragmentManager().getFragments().get(0).getView() != null);
        assertTrue(orders instanceof MyBaoMingActivity);
        return screen.getSupportFragmentManager().getFragments().get(0).getView();
    }

    /**
     * The status text of the first order row, waiting until that row is laid out.
     */
    private static String statusOf(View page) {
        View row = MyTab.row(page, R.id.recy_view, 0);
        return ((TextView) row.findViewById(R.id.adapter_my_order_item_tv_status)).getText().toString();
    }
}
