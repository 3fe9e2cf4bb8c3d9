/*
 * Drives the Monitoring tab of MainActivity, the new monthly form and the report screen under
 * Robolectric. data() builds per-test backend data in which the app config flag yxjc and the
 * enterprise's isFocus can vary. Tests open the tab, follow the Intents it records into the form
 * or report screen, and check what is shown against KEYS. figures() collects the report's input
 * fields in screen order; OldMonitoringFormTest reuses it along with USER and LAST_MONTH.
 */
package io.dcloud.H5007F8C6.baihu;

import static io.dcloud.H5007F8C6.baihu.BaiHuLianDianTest.enableTaps;
import static io.dcloud.H5007F8C6.baihu.BaiHuLianDianTest.startLoggedOut;
import static io.dcloud.H5007F8C6.baihu.BaiHuLianDianTest.tap;
import static io.dcloud.H5007F8C6.baihu.BaiHuLianDianTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.activity.NewAddMonitoringActivity;
import io.dcloud.H5007F8C6.activity.NewMonitoringInfoActivity;

/** The Monitoring tab: the enterprise's monthly monitoring reports. */
@RunWith(RobolectricTestRunner.class)
public class MonitoringTest {

    /**
     * Computed once, when the class loads, from the clock.
     */
    static final String LAST_MONTH;

    static {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the year back as well, so a run in January gives December of the
        // previous year.
        c.add(Calendar.MONTH, -1);
        LAST_MONTH = new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /** The 46 figures and texts of a report (addMonitor_102), as the report screen shows them. */
    static final String[] KEYS = {"outputAmount", "outputAmountLast", "totalOutputAmount", "totalOutputAmountLast",
            "outputRate", "totalOutputRate", "saleAmount", "totalSaleAmount", "saleAmountLast", "totalSaleAmountLast",
            "saleRate", "totalSaleRate", "outputSaleRate", "outputSaleRateLast", "totalOutputSaleRate",
            "totalOutputSaleRateLast", "exitAmount", "totalExitAmount", "exitRate", "totalExitRate", "exitAmountLast",
            "totalExitAmountLast", "capacityRate", "monthIncomeLast", "incomeAmountLast", "monthIncome", "incomeAmount",
            "monthIncomeRate", "incomeRate", "monthProfit", "profitAmount", "monthProfitRate", "profitRate",
            "monthProfitLast", "profitAmountLast", "receivable", "receivableLast", "receivableRate", "stock", "stockLast",
            "stockRate", "productAmount", "productAmountLast", "productAmountRate", "question", "achievement"};

    /**
     * e1's enterprise account, with the same login as E001 in BaiHuLianDianTest.
     */
    static final String USER = "{\"id\":\"u1\",\"entCode\":\"E001\",\"password\":\"123456\",\"entId\":\"e1\","
            + "\"entName\":\"示例企业\",\"accountType\":\"1\"}";
    static final String HOME = "\"banners\":[{\"site\":1,\"banner\":\"a.png\"},{\"site\":8,\"title\":\"滚动\",\"linkModel\":0}]";

    /**
     * Report m1 (2020-03) carries every KEYS value as the key plus "值", so each shown field
     * reveals which key it came from. m2 (2020-01) has no figures, and m9 belongs to e9, so it is
     * filtered out. yxjc goes into appConfig and isFocus into e1's enterprise record. Neither of
     * e1's months is last month, so a logged-in tab shows the reminder.
     */
    static String data(String yxjc, String isFocus) {
        StringBuilder report = new StringBuilder("{\"id\":\"m1\",\"entId\":\"e1\",\"monthsStr\":\"2020-03\"");
        for (String key : KEYS) {
            report.append(",\"").append(key).append("\":\"").append(key).append("值\"");
        }
        return "{\"users\":[" + USER + "]," + HOME + ",\"appConfig\":{\"yxjc\":\"" + yxjc + "\"},"
                + "\"enterprises\":[{\"entId\":\"e1\",\"isFocus\":\"" + isFocus + "\"}],"
                + "\"monitors\":[" + report + "},{\"id\":\"m2\",\"entId\":\"e1\",\"monthsStr\":\"2020-01\"},"
                + "{\"id\":\"m9\",\"entId\":\"e9\",\"monthsStr\":\"2020-02\"}]}";
    }

    @Before
    public void setUp() {
        // By default the tab is shown (yxjc "true") and e1 counts as a focus enterprise (isFocus
        // "1").
        Backend.load(data("true", "1"));
        startLoggedOut();
        enableTaps();
    }

    @Test
    public void theTabListsTheEnterprisesMonthsAndRemindsOfLastMonth() {
        Backend.loginAs("E001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = openTab(main);
        // Two cells: m1 and m2; m9 of e9 is left out.
        assertEquals(2, grid.getAdapter().getCount());
        String texts = Backend.texts(main);
        assertTrue(texts, texts.contains("3月\n2020年\n1月\n2020年"));

        // The reminder comes after the list has loaded and found no report for last month, so the
        // test waits for it.
        Backend.waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog reminder = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("你上月的信息还未填报，现在去填报？", shadowOf(reminder).getMessage().toString());
        // The positive button starts the new form for a result.
        tap(reminder.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(NewAddMonitoringActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theTabIsHiddenUnlessTheConfigSaysSoAndEmptyWhenLoggedOut() {
        // Logged out, the tab still sets an adapter, but it is empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = openTab(main);
        assertEquals(0, grid.getAdapter().getCount());

        // With yxjc "false", a new MainActivity hides the tab once the config has loaded, so the
        // test waits for GONE.
        Backend.load(data("false", "1"));
        MainActivity hidden = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> hidden.findViewById(R.id.layout_bottom_rl_tab2).getVisibility() == View.GONE);
    }

    @Test
    public void aFiledMonthIsStoredAndListed() {
        Backend.loginAs("E001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = openTab(main);
        // Answers no to the reminder so it is dismissed before the add button is tapped.
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        tap(main.findViewById(R.id.fragment_monitoring_tab_iv_add));
        ShadowActivity.IntentForResult add = shadowOf(main).getNextStartedActivityForResult();
        NewAddMonitoringActivity form = openForm(add.intent, "1");
        // The new form defaults to last month.
        assertEquals(LAST_MONTH, text(form, R.id.activity_add_monitoring_et_month));
        List<EditText> fields = figures(form);
        for (int i = 0; i < fields.size(); i++) {
            // Fields get 1, 2, 3, … in screen order, so every required figure is filled.
            fields.get(i).setText(String.valueOf(i + 1));
        }
        tap(form.findViewById(R.id.activity_add_monitoring_tv_commit));
        Backend.waitFor(form::isFinishing);
        assertTrue(ShadowToast.showedToast("填报成功"));
        assertEquals(301, shadowOf(form).getResultCode());

        // The number of dialogs is taken before the result is delivered, so a new reminder would
        // show up as one more.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Object shown = grid.getAdapter();
        // Robolectric does not return results to the caller, so the form's 301 result is handed to
        // main by hand; this is what makes the tab reload.
        shadowOf(main).receiveResult(add.intent, 301, shadowOf(form).getResultIntent());
        Backend.waitFor(() -> grid.getAdapter() != shown);
        // Three cells: m1, m2 and the new last-month report.
        assertEquals(3, grid.getAdapter().getCount());
        // parseInt drops the leading zero: a LAST_MONTH ending in "-07" gives "7月\n", the year and
        // "年\n", then "3月", because the new month sorts right before 2020-03.
        String month = Integer.parseInt(LAST_MONTH.substring(5)) + "月\n" + LAST_MONTH.substring(0, 4) + "年\n3月";
        assertTrue(Backend.texts(main).contains(month));
        // last month is filed now: no reminder
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theExtraFiguresAreRequiredOnlyOfAFocusEnterprise() {
        Backend.loginAs("E001", "123456");
        // An empty Intent is enough here, since buildActivity sets its component.
        NewAddMonitoringActivity focus = openForm(new Intent(), "1");
        fillAllButTheSalesRatio(focus);
        tap(focus.findViewById(R.id.activity_add_monitoring_tv_commit));
        assertTrue(ShadowToast.showedToast("有必填项未填写"));
        // For a focus enterprise the sales ratio field is required, so focus moves to it and the
        // form stays open.
        assertTrue(focus.findViewById(R.id.view_monitoring_item_chanxiaolv_et_01).hasFocus());
        assertFalse(focus.isFinishing());

        // Reloads with isFocus "0" and logs in again against the new data; the same gap in the
        // fields is then accepted.
        Backend.load(data("true", "0"));
        Backend.loginAs("E001", "123456");
        NewAddMonitoringActivity plain = openForm(new Intent(), "0");
        fillAllButTheSalesRatio(plain);
        tap(plain.findViewById(R.id.activity_add_monitoring_tv_commit));
        Backend.waitFor(plain::isFinishing);
        assertTrue(ShadowToast.showedToast("填报成功"));
    }

    @Test
    public void aMonthsReportIsShownReadOnlyWithAllItsFields() {
        Backend.loginAs("E001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = openTab(main);
        // Cell 0 is m1, the newest; the list passes its id as the "id" extra.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("m1", next.getStringExtra("id"));
        NewMonitoringInfoActivity info = Robolectric.buildActivity(NewMonitoringInfoActivity.class, next).setup().get();
        // The screen fills its fields after loading; the month of m1 marks that the load has
        // finished.
        Backend.waitFor(() -> "2020-03".equals(text(info, R.id.activity_add_monitoring_et_month)));

        Set<String> shown = new HashSet<>();
        for (EditText field : figures(info)) {
            // Read-only shows as not focusable and with input type TYPE_NULL, rather than as
            // disabled.
            assertFalse(field.isFocusable());
            assertEquals(InputType.TYPE_NULL, field.getInputType());
            shown.add(field.getText().toString());
        }
        Set<String> stored = new HashSet<>();
        for (String key : KEYS) {
            stored.add(key + "值");
        }
        // Compared as sets: every stored value appears in some field and no field shows anything
        // else, but order and repeats are not checked.
        assertEquals(stored, shown);
    }

    // ---- the user's steps

    /** Taps the Monitoring tab and waits for its grid. */
    private static GridView openTab(MainActivity main) {
        // tab2 is the Monitoring tab of the bottom bar.
        tap(main.findViewById(R.id.layout_bottom_rl_tab2));
        GridView grid = main.findViewById(R.id.fragment_monitoring_tab_gv);
        Backend.waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    /** Opens the form past its notice and waits for the focus-enterprise answer. */
    private static NewAddMonitoringActivity openForm(Intent intent, String isFocus) {
        NewAddMonitoringActivity form = Robolectric.buildActivity(NewAddMonitoringActivity.class, intent).setup().get();
        // An earlier dialog, such as the tab's reminder, can still be the latest one, so this
        // waits until the latest dialog carries the notice's title.
        Backend.waitFor(() -> ShadowAlertDialog.getLatestDialog() != null
                && "温馨提示".equals(String.valueOf(shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle())));
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("温馨提示", shadowOf(notice).getTitle().toString());
        tap(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        // isFocusEnt is set once the enterprise lookup answers; equals is called on isFocus, so a
        // null field just keeps the wait going.
        Backend.waitFor(() -> isFocus.equals(field(form, "isFocusEnt")));
        return form;
    }

    /** A private field of the screen, for what it keeps without showing. */
    static Object field(Object target, String name) throws ReflectiveOperationException {
        // getDeclaredField looks only at the runtime class itself, not its superclasses.
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Fills every figure with "1" and then clears only the sales ratio field, so that is the
     * single gap.
     */
    private static void fillAllButTheSalesRatio(NewAddMonitoringActivity form) {
        for (EditText field : figures(form)) {
            field.setText("1");
        }
        ((EditText) form.findViewById(R.id.view_monitoring_item_chanxiaolv_et_01)).setText("");
    }

    /**
     * The report's fields after the month, in screen order (the layout also holds unbound copies
     * under the short ids of the classes' annotations; those are left out).
     */
    static List<EditText> figures(Activity activity) {
        // Collects depth-first over the whole window, which keeps the layout's screen order.
        List<EditText> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), activity, out);
        // List.remove(Object) drops the month field by identity. When a layout lacks the view,
        // findViewById returns null and nothing is removed; the new form's month is et_month and
        // the old form's is et_00.
        out.remove(activity.findViewById(R.id.activity_add_monitoring_et_month));
        out.remove(activity.findViewById(R.id.activity_add_monitoring_et_00));
        return out;
    }

    private static void collect(View view, Activity activity, List<EditText> out) {
        // NO_ID is checked first because getResourceEntryName cannot name a view without an id;
        // fields whose entry name starts with "et_" are the unbound copies.
        if (view instanceof EditText && view.getId() != View.NO_ID
                && !activity.getResources().getResourceEntryName(view.getId()).startsWith("et_")) {
            out.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), activity, out);
            }
        }
    }
}
