/*
 * Drives the enterprise operation-report screens under Robolectric against the data in DATA. Each
 * test starts from freshly loaded data, no stored user and re-enabled click debouncing, then logs
 * in as needed. Activities do not launch each other here: each screen records the Intent it would
 * start, and the test builds the next activity from that Intent by hand, so extras pass along as
 * in the app. Loads finish asynchronously, so every check on loaded content first waits through
 * Backend.waitFor. The static helpers tap, text, enableTaps and startLoggedOut are also imported
 * by MonitoringTest and OldMonitoringFormTest, so changing them changes those tests too.
 */
package io.dcloud.H5007F8C6.baihu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import butterknife.internal.DebouncingOnClickListener;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.AddBaiHuLianDianActivity;
import io.dcloud.H5007F8C6.activity.BaiHuLianDianActivity;
import io.dcloud.H5007F8C6.activity.BaiHuiLianDianInfoActivity;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.system.DbUserData;

/** 百户联点: the enterprise's monthly operation reports, from the home icon on. */
@RunWith(RobolectricTestRunner.class)
public class BaiHuLianDianTest {

    /** The report of the month the test runs in: the only one that may still be edited. */
    static final String THIS_MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());

    /**
     * Holds three users, one for each accountType 1, 2 and 3, all with the same password. Only u1
     * (E001) belongs to enterprise e1. Report b1 (2020-03) is e1's, while b9 belongs to e9, so a
     * list showing one cell proves it is filtered by enterprise.
     */
    static final String DATA = "{\"users\":["
            + "{\"id\":\"u1\",\"entCode\":\"E001\",\"password\":\"123456\",\"realName\":\"张三\",\"mobile\":\"13800000001\","
            + "\"entId\":\"e1\",\"entName\":\"示例企业\",\"accountType\":\"1\"},"
            + "{\"id\":\"u2\",\"entCode\":\"E002\",\"password\":\"123456\",\"entId\":\"e2\",\"accountType\":\"2\"},"
            + "{\"id\":\"u3\",\"entCode\":\"P003\",\"password\":\"123456\",\"accountType\":\"3\"}],"
            + "\"banners\":[{\"site\":1,\"banner\":\"a.png\"},{\"site\":8,\"title\":\"滚动\",\"linkModel\":0}],"
            + "\"entOperations\":["
            + "{\"id\":\"b1\",\"entId\":\"e1\",\"monthStr\":\"2020-03\",\"entName\":\"示例企业\",\"linkName\":\"李四\","
            + "\"linkPhone\":\"13900000000\",\"introduction\":\"钢材加工\",\"output\":\"120\"},"
            + "{\"id\":\"b9\",\"entId\":\"e9\",\"monthStr\":\"2020-04\",\"entName\":\"别家企业\"}]}";

    /**
     * Runs before every test, so a report filed or edited in one test does not show up in the
     * next, where the list is expected to hold only b1.
     */
    @Before
    public void setUp() {
        Backend.load(DATA);
        // Comes after load so no user from an earlier test is still counted as logged in when the
        // home icon is tapped.
        startLoggedOut();
        enableTaps();
    }

    @Test
    public void homeIconOpensTheEnterprisesOwnReports() {
        // The login must happen before the tap, because the icon checks the account at that
        // moment; the logged-out case is covered by the next test.
        Backend.loginAs("E001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.fragment_home_tab_iv_baihuliandian));
        // Robolectric records the started activity instead of launching it, so the list screen is
        // built below from this Intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BaiHuLianDianActivity.class.getName(), next.getComponent().getClassName());

        BaiHuLianDianActivity list = Robolectric.buildActivity(BaiHuLianDianActivity.class, next).setup().get();
        GridView grid = list.findViewById(R.id.gridView);
        // The adapter is set only once the list has loaded, so waiting for it comes before
        // counting.
        Backend.waitFor(() -> grid.getAdapter() != null);
        // One cell: b1 of e1; b9 of e9 is left out.
        assertEquals(1, grid.getAdapter().getCount());
        String texts = Backend.texts(list);
        // The cell for monthStr "2020-03" reads month then year, with the month's leading zero
        // dropped: "3月" then "2020年".
        assertTrue(texts, texts.contains("3月\n2020年"));
    }

    @Test
    public void homeIconAsksForLoginAndRefusesServiceAndPersonalAccounts() {
        // No loginAs here, so startLoggedOut leaves the app with no user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View icon = main.findViewById(R.id.fragment_home_tab_iv_baihuliandian);
        tap(icon);
        assertTrue(ShadowToast.showedToast("请先登录"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("进入百户联点需要先登录", shadowOf(dialog).getMessage().toString());
        // The dialog's positive button starts LoginActivity; getNextStartedActivity also takes
        // that Intent off the queue checked at the end.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logging in while main stays open: the icon reads the account type again on each tap, so
        // type 2 and type 3 each get their own refusal toast.
        Backend.loginAs("E002", "123456");
        tap(icon);
        assertTrue(ShadowToast.showedToast("服务业企业不能填报"));
        Backend.loginAs("P003", "123456");
        tap(icon);
        assertTrue(ShadowToast.showedToast("个人用户不能填报"));
        // The LoginActivity Intent was already taken above, so null here means neither refused
        // account started anything.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aFiledReportIsStoredAndListed() {
        Backend.loginAs("E001", "123456");
        // The controller is kept so the list can be stopped while the form is open and then
        // restarted to reload.
        ActivityController<BaiHuLianDianActivity> lc = Robolectric.buildActivity(BaiHuLianDianActivity.class).setup();
        GridView grid = lc.get().findViewById(R.id.gridView);
        Backend.waitFor(() -> grid.getAdapter() != null);
        AddBaiHuLianDianActivity form = openForm(lc);
        // prefilled from the enterprise's last report
        Backend.waitFor(() -> "李四".equals(text(form, R.id.view_bai_hu_lian_dian_item1_et_entContact)));
        assertEquals("钢材加工", text(form, R.id.view_bai_hu_lian_dian_item1_et_entIntro));

        // Tapping the month field opens a month picker dialog, which pickMonth then operates.
        tap(form.findViewById(R.id.activity_add_monitoring_et_month));
        // Month is 0-based, so 4 selects May: the field reads "2021-05" and the hint of item 03
        // names 5月.
        pickMonth(2021, 4);
        assertEquals("2021-05", text(form, R.id.activity_add_monitoring_et_month));
        assertEquals("请填报5月份的预计产值",
                ((EditText) form.findViewById(R.id.view_bai_hu_lian_dian_item1_et_03)).getHint().toString());
        fillItems(form);
        tap(form.findViewById(R.id.activity_add_monitoring_tv_commit));
        // The form posts the report and finishes only after the answer, so waiting on isFinishing
        // comes before checking the toast.
        Backend.waitFor(form::isFinishing);
        assertTrue(ShadowToast.showedToast("填报成功"));
        assertEquals(301, shadowOf(form).getResultCode());

        // The result is not delivered to the list here; restarting and resuming it makes it load
        // again and pick up the new report.
        lc.restart().resume();
        // Two cells: b1 and the new 2021-05 report.
        Backend.waitFor(() -> grid.getAdapter().getCount() == 2);
        String texts = Backend.texts(lc.get());
        // Newest first: 2021-05 comes before 2020-03.
        assertTrue(texts, texts.startsWith("5月\n2021年\n3月\n2020年"));
    }

    @Test
    public void anEmptyRequiredFieldGetsTheAppsMessageAndNothingIsStored() {
        Backend.loginAs("E001", "123456");
        ActivityController<BaiHuLianDianActivity> lc = Robolectric.buildActivity(BaiHuLianDianActivity.class).setup();
        GridView grid = lc.get().findViewById(R.id.gridView);
        Backend.waitFor(() -> grid.getAdapter() != null);
        AddBaiHuLianDianActivity form = openForm(lc);
        Backend.waitFor(() -> "李四".equals(text(form, R.id.view_bai_hu_lian_dian_item1_et_entContact)));
        fillItems(form);
        EditText suggestions = form.findViewById(R.id.view_bai_hu_lian_dian_item1_et_11);
        // Cleared after fillItems so item 11 is the only empty required field.
        suggestions.setText("");
        tap(form.findViewById(R.id.activity_add_monitoring_tv_commit));
        assertTrue(ShadowToast.showedToast("有必填项未填写"));
        // The form moves focus to the empty field, in addition to showing the toast.
        assertTrue(suggestions.hasFocus());
        assertFalse(form.isFinishing());

        // The count stays at 1 either way, so the reload is detected by a new adapter object
        // instead; only then does the count prove that nothing was stored.
        Object shown = grid.getAdapter();
        lc.restart().resume();
        Backend.waitFor(() -> grid.getAdapter() != shown);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void aReportOfThisMonthCanBeEditedAndTheChangeIsStored() {
        // Moves b1 into the current month; the report screen allows editing only for a report of
        // that month.
        Backend.load(DATA.replace("\"2020-03\"", "\"" + THIS_MONTH + "\""));
        Backend.loginAs("E001", "123456");
        BaiHuiLianDianInfoActivity info = openReport();
        View commit = info.findViewById(R.id.activity_add_monitoring_tv_commit);
        assertEquals(View.VISIBLE, commit.getVisibility());
        // Even in an editable report, the enterprise name stays disabled while the figures are
        // enabled.
        assertFalse(info.findViewById(R.id.view_bai_hu_lian_dian_item1_et_entName).isEnabled());
        EditText output = info.findViewById(R.id.view_bai_hu_lian_dian_item1_et_03);
        assertTrue(output.isEnabled());
        // fillItems also sets item 11 to "建议", which the reopened report checks; item 03 is then
        // changed to 150.
        fillItems(info);
        output.setText("150");
        tap(commit);
        Backend.waitFor(info::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals(301, shadowOf(info).getResultCode());

        // Reopening from the list reads the report back from storage, so both changed fields must
        // show there.
        BaiHuiLianDianInfoActivity again = openReport();
        assertEquals("150", text(again, R.id.view_bai_hu_lian_dian_item1_et_03));
        assertEquals("建议", text(again, R.id.view_bai_hu_lian_dian_item1_et_11));
    }

    @Test
    public void aReportOfAnEarlierMonthIsReadOnly() {
        // b1 keeps 2020-03, a month before the current one, so every field is disabled and the
        // commit button is gone.
        Backend.loginAs("E001", "123456");
        BaiHuiLianDianInfoActivity info = openReport();
        assertEquals("120", text(info, R.id.view_bai_hu_lian_dian_item1_et_03));
        assertFalse(info.findViewById(R.id.view_bai_hu_lian_dian_item1_et_03).isEnabled());
        assertFalse(info.findViewById(R.id.view_bai_hu_lian_dian_item1_et_entContact).isEnabled());
        assertEquals(View.GONE, info.findViewById(R.id.activity_add_monitoring_tv_commit).getVisibility());
    }

    // ---- the user's steps

    /** Taps "+" on the list and opens the form it starts, past its notice dialog. */
    private static AddBaiHuLianDianActivity openForm(ActivityController<BaiHuLianDianActivity> lc) {
        // The list starts the form for a result, so its Intent comes from the for-result queue.
        tap(lc.get().findViewById(R.id.ib_add_monitoring));
        Intent add = shadowOf(lc.get()).getNextStartedActivityForResult().intent;
        // The form covers the list, so the list is paused and stopped as the system would do; this
        // makes the later restart().resume() a valid lifecycle step.
        lc.pause().stop();
        AddBaiHuLianDianActivity form = Robolectric.buildActivity(AddBaiHuLianDianActivity.class, add).setup().get();
        // The form shows this notice as soon as it is created, so it is the latest dialog here;
        // its positive button dismisses it.
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("填报数据仅供决策参考，不与其它渠道数据挂钩，请如实提报。", shadowOf(notice).getMessage().toString());
        tap(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        return form;
    }

    /** Opens the list and taps its first report. */
    private static BaiHuiLianDianInfoActivity openReport() {
        BaiHuLianDianActivity list = Robolectric.buildActivity(BaiHuLianDianActivity.class).setup().get();
        GridView grid = list.findViewById(R.id.gridView);
        // Waits for a first cell as well as for the adapter, since position 0 is tapped next.
        Backend.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // A freshly made view for position 0, the newest report, is passed so the list's item
        // listener fires as for a real tap.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        BaiHuiLianDianInfoActivity info = Robolectric.buildActivity(BaiHuiLianDianInfoActivity.class, next).setup().get();
        // The report screen loads its details asynchronously; a non-empty month field marks that
        // the load has finished.
        Backend.waitFor(() -> !text(info, R.id.activity_add_monitoring_et_month).isEmpty());
        return info;
    }

    /** Clicks a view as a user taps it: the app's click debouncing re-arms on the main looper. */
    static void tap(View view) {
        // ButterKnife's debouncing turns clicks off after a click and posts the re-enable to the
        // main looper. Idling that looper runs the post, so a second tap in the same test is not
        // swallowed.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** ButterKnife's click debouncing is static: a test that ended right after a tap left it off. */
    static void enableTaps() {
        try {
            // The flag is a private static field, so it is set by reflection, with null as the
            // target.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails setUp at once instead of leaving taps silently
            // ignored.
            throw new AssertionError(e);
        }
    }

    /** The app keeps its first Application, so the stored user outlives a test: start without one. */
    static void startLoggedOut() {
        // Overwrites the stored user record, so screens that check for a login find none until
        // loginAs is called.
        DbUserData.setT_user("");
    }

    /** Picks year and month (0-based) in the open month picker and confirms. */
    static void pickMonth(int year, int month) {
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The picker view is found by type, by walking the dialog's decor view.
        DatePicker datePicker = find(picker.getWindow().getDecorView(), DatePicker.class);
        // The day is fixed to 1; only year and month are read back, as "2021-05" shows.
        datePicker.updateDate(year, month, 1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Sets items 01 to 10 to "100" to "109" in order, e.g. item 03 gets "102", and item 11 to the
     * text "建议", so every required field is filled.
     */
    private static void fillItems(android.app.Activity form) {
        int[] ids = {R.id.view_bai_hu_lian_dian_item1_et_01, R.id.view_bai_hu_lian_dian_item1_et_02,
                R.id.view_bai_hu_lian_dian_item1_et_03, R.id.view_bai_hu_lian_dian_item1_et_04,
                R.id.view_bai_hu_lian_dian_item1_et_05, R.id.view_bai_hu_lian_dian_item1_et_06,
                R.id.view_bai_hu_lian_dian_item1_et_07, R.id.view_bai_hu_lian_dian_item1_et_08,
                R.id.view_bai_hu_lian_dian_item1_et_09, R.id.view_bai_hu_lian_dian_item1_et_10};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(String.valueOf(100 + i));
        }
        ((EditText) form.findViewById(R.id.view_bai_hu_lian_dian_item1_et_11)).setText("建议");
    }

    /**
     * Casts to TextView, which also covers EditText, and returns the current text as a String.
     */
    static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first in child order and returns the first view of the given type, starting
     * with the view itself; it returns null when none is found.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
