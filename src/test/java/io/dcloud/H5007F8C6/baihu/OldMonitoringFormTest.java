/*
 * Exercises AddMonitoringActivity and MonitoringInfoActivity directly, with no screen leading to
 * them. The test files a report with figures and survey answers, reads it back from the backend
 * over HTTP using the login token, and checks the stored figures and answers. It then opens the
 * record screen, checks that it restores the answers, and commits from there. The earlier report
 * m0 in setUp is the base for the final count.
 */
package io.dcloud.H5007F8C6.baihu;

import static io.dcloud.H5007F8C6.baihu.BaiHuLianDianTest.enableTaps;
import static io.dcloud.H5007F8C6.baihu.BaiHuLianDianTest.startLoggedOut;
import static io.dcloud.H5007F8C6.baihu.BaiHuLianDianTest.tap;
import static io.dcloud.H5007F8C6.baihu.BaiHuLianDianTest.text;
import static io.dcloud.H5007F8C6.baihu.MonitoringTest.LAST_MONTH;
import static io.dcloud.H5007F8C6.baihu.MonitoringTest.figures;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.AddMonitoringActivity;
import io.dcloud.H5007F8C6.activity.MonitoringInfoActivity;

/** The old monthly form (addMonitor_101), opened by the host as nothing in the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class OldMonitoringFormTest {

    @Before
    public void setUp() {
        // Only users and one earlier report are needed, since MainActivity is never opened here.
        Backend.load("{\"users\":[" + MonitoringTest.USER + "],"
                + "\"monitors\":[{\"id\":\"m0\",\"entId\":\"e1\",\"monthsStr\":\"2020-01\"}]}");
        startLoggedOut();
        enableTaps();
    }

    @Test
    public void theOldFormSendsItsSurveyAnswersAndTheRecordShowsThem() throws Exception {
        // loginAs returns the login answer; its jwtToken authorizes the direct list request in
        // findMonitorList.
        String token = Backend.loginAs("E001", "123456").getString("jwtToken");
        AddMonitoringActivity form = Robolectric.buildActivity(AddMonitoringActivity.class).setup().get();
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // On the old form, the month is the field et_00, defaulting to last month.
        assertEquals(LAST_MONTH, text(form, R.id.activity_add_monitoring_et_00));
        List<EditText> fields = figures(form);
        // 27 figures, numbered 1 to 27 in screen order below.
        assertEquals(27, fields.size());
        for (int i = 0; i < fields.size(); i++) {
            fields.get(i).setText(String.valueOf(i + 1));
        }
        // Picks one radio answer each for questions 24 and 26 to 29, and two check boxes for
        // question 25.
        for (int id : new int[]{R.id.activity_add_monitoring_rb_24_1, R.id.activity_add_monitoring_cb_25_1,
                R.id.activity_add_monitoring_cb_25_3, R.id.activity_add_monitoring_rb_26_2,
                R.id.activity_add_monitoring_rb_27_5, R.id.activity_add_monitoring_rb_28_1,
                R.id.activity_add_monitoring_rb_29_3}) {
            form.findViewById(id).performClick();
        }
        tap(form.findViewById(R.id.activity_add_monitoring_tv_commit));
        Backend.waitFor(form::isFinishing);
        assertTrue(ShadowToast.showedToast("填报成功"));
        assertEquals(301, shadowOf(form).getResultCode());

        // The list is newest first, so index 0 is the report just filed.
        JSONObject stored = findMonitorList(token).getJSONObject(0);
        assertEquals(LAST_MONTH, stored.getString("monthsStr"));
        // The second field in screen order got "2", and it is stored as totalOutputAmount.
        assertEquals("2", stored.getString("totalOutputAmount"));
        JSONArray answers = stored.getJSONArray("infoObject");
        assertEquals("1、受国际形势影响，目前本企业供应链是否正常？", answers.getJSONObject(0).getString("questionKey"));
        // Each answer's letter follows the chosen option's number (26_2 gives "B.选项2", 27_5 gives
        // "E.选项5"), and the two boxes of question 25 are joined with "|".
        String[] chosen = {"A.选项1", "A.选项1|C.选项3", "B.选项2", "E.选项5", "A.选项1", "C.选项3"};
        for (int i = 0; i < chosen.length; i++) {
            assertEquals(chosen[i], answers.getJSONObject(i).getString("question"));
        }

        // Only the stored id is passed, as the list would pass it.
        Intent open = new Intent().putExtra("id", stored.getString("id"));
        MonitoringInfoActivity info = Robolectric.buildActivity(MonitoringInfoActivity.class, open).setup().get();
        Backend.waitFor(() -> LAST_MONTH.equals(text(info, R.id.activity_add_monitoring_et_00)));
        // et_01 shows the first figure filed, "1".
        assertEquals("1", text(info, R.id.activity_add_monitoring_et_01));
        assertTrue(checked(info, R.id.activity_add_monitoring_rb_24_1));
        assertTrue(checked(info, R.id.activity_add_monitoring_cb_25_1));
        assertFalse(checked(info, R.id.activity_add_monitoring_cb_25_3));
        assertTrue(checked(info, R.id.activity_add_monitoring_rb_26_2));
        assertTrue(checked(info, R.id.activity_add_monitoring_rb_27_5));
        assertTrue(checked(info, R.id.activity_add_monitoring_rb_28_1));
        assertTrue(checked(info, R.id.activity_add_monitoring_rb_29_3));

        // its commit sends the shown figures through addMonitor_101 again
        tap(info.findViewById(R.id.activity_add_monitoring_tv_commit));
        Backend.waitFor(info::isFinishing);
        // Three records: m0, the filed report and the one sent again from the record screen.
        assertEquals(3, findMonitorList(token).size());
    }

    /**
     * CompoundButton covers both the radio buttons and the check boxes.
     */
    private static boolean checked(android.app.Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /** The stand-in's answer to the monitoring list of enterprise e1, newest first. */
    private static JSONArray findMonitorList(String token) throws Exception {
        // Queries the backend's API root directly for enterprise e1, outside the app.
        HttpURLConnection conn = (HttpURLConnection) new URL(Backend.SERVER.apiRoot()
                + "/monitor/findMonitorList?entId=e1").openConnection();
        // The token goes into the Authorization header as it is, with no scheme prefix.
        conn.setRequestProperty("Authorization", token);
        try (InputStream in = conn.getInputStream()) {
            // Reads the whole body as UTF-8; the list sits under result.companies.
            JSONObject answer = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return answer.getJSONObject("result").getJSONArray("companies");
        }
    }
}
