/*
 * Exercises two gated columns of HomeAllColumnActivity's grid. Logged out, the reports tile shows
 * a toast and starts nothing. Without location permission, the map tile shows a toast and starts
 * the permission request. After logging in or granting the permissions, each test opens the column
 * through Screens.tile and walks from list or map to detail screens. LAST_MONTH is computed once
 * when the class loads and written into DATA's reports, so they fall in the month the reports
 * screen opens on.
 */
package io.dcloud.H5007F8C6.columns;

import static io.dcloud.H5007F8C6.columns.Screens.click;
import static io.dcloud.H5007F8C6.columns.Screens.follow;
import static io.dcloud.H5007F8C6.columns.Screens.rows;
import static io.dcloud.H5007F8C6.columns.Screens.shows;
import static io.dcloud.H5007F8C6.columns.Screens.tapRow;
import static io.dcloud.H5007F8C6.columns.Screens.tile;
import static io.dcloud.H5007F8C6.columns.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.baidu.mapapi.map.MapView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ChainEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.CustomEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.GongXinStatementInfoActivity;
import io.dcloud.H5007F8C6.activity.HomeAllColumnActivity;
import io.dcloud.H5007F8C6.activity.IndustrialMapActivity;
import io.dcloud.H5007F8C6.activity.SingleMapActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.system.DbUserData;

/** 工信报表 (login first) and 工业地图 (location permission first). */
@RunWith(RobolectricTestRunner.class)
public class ReportsAndMapTest {

    /** The month the reports screen opens on: the one before today's. */
    private static final String LAST_MONTH;
    static {
        // Calendar.add also rolls the year back when the current month is the first, so yyyy-MM
        // always names the previous calendar month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        LAST_MONTH = new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /**
     * A government account (accountType "2"), two departments with one LAST_MONTH report each, and
     * two enterprises with coordinates. e1 has customStatus "0"; e2 has "1" plus image fields.
     */
    private static final String DATA = "{\"users\":[{\"id\":\"u1\",\"userName\":\"gov\",\"password\":\"123456\","
            + "\"mobile\":\"13800000009\",\"accountType\":\"2\"}],"
            + "\"orgs\":[{\"id\":\"o1\",\"orgName\":\"产业发展处\",\"isAdd\":1},{\"id\":\"o2\",\"orgName\":\"办公室\",\"isAdd\":0}],"
            + "\"reportInfos\":[{\"id\":\"ri1\",\"orgId\":\"o1\",\"monthStr\":\"" + LAST_MONTH + "\",\"jobContent\":\"园区招商\",\"jobGoal\":\"引进十家\","
            + "\"progress\":\"已引进六家\",\"details\":\"d\",\"remarks\":\"r\"},{\"id\":\"ri2\",\"orgId\":\"o2\",\"monthStr\":\"" + LAST_MONTH + "\","
            + "\"jobContent\":\"公文流转\",\"jobGoal\":\"g\",\"progress\":\"p\",\"details\":\"d\",\"remarks\":\"r\"}],"
            + "\"enterprises\":[{\"id\":\"e1\",\"entId\":\"e1\",\"entName\":\"星沙机械厂\",\"entAddress\":\"长沙县星沙大道1号\","
            + "\"customStatus\":\"0\",\"lat\":28.25,\"lon\":113.08,\"contactor\":\"赵厂长\",\"intro\":\"\",\"cartImgList\":[]},"
            + "{\"id\":\"e2\",\"entId\":\"e2\",\"entName\":\"望城电子\",\"entAddress\":\"望城区\",\"customStatus\":\"1\","
            + "\"lat\":28.35,\"lon\":112.82,\"bannerImgs\":\"b.png\",\"detailImgs\":\"d.png\"}]}";

    @Before
    public void setUp() {
        Backend.load(DATA);
        DbUserData.setT_user(new T_User()); // logged out (the stored user outlives a test)
    }

    @Test
    public void reportsNeedLoginThenListDepartmentsAndTheirMonthReports() {
        HomeAllColumnActivity all = Robolectric.buildActivity(HomeAllColumnActivity.class).setup().get();
        AbsListView grid = all.findViewById(R.id.nsGridView);
        // The item is clicked by grid position 15 with the child view at that index. Logged out,
        // this yields a toast and no started activity.
        grid.performItemClick(grid.getChildAt(15), 15, 15);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(all).getNextStartedActivity());

        Backend.loginAs("gov", "123456");
        Activity departments = tile(15);
        shows(departments, "产业发展处");
        // Only 办公室 contains 办公, so one department row remains.
        Screens.search(departments, R.id.etSearch, "办公");
        until(() -> rows(Screens.root(departments), R.id.recyclerView) == 1);
        tapRow(departments, R.id.recyclerView, 0);
        Activity reports = follow(departments);
        assertTrue(reports instanceof GongXinStatementInfoActivity);
        // 任务1 is not in the data, so it is a label the reports screen builds for the first task.
        shows(reports, "任务1");
        assertTrue(((ViewGroup) reports.findViewById(R.id.recyclerViewH)).getChildCount() > 1); // month chips side by side
        click(reports, R.id.adapter_gong_xin_statement_info_item_v_rl); // a task opens on a tap
        // This department's report shows 公文流转, while the other department's 园区招商 stays out of the
        // texts.
        shows(reports, "公文流转");
        assertFalse(Backend.texts(reports).contains("园区招商"));
    }

    @Test
    public void theMapAsksForLocationThenShowsEnterprisesFindsByNameAndOpensThem() {
        HomeAllColumnActivity all = Robolectric.buildActivity(HomeAllColumnActivity.class).setup().get();
        AbsListView grid = all.findViewById(R.id.nsGridView);
        // Position 19 is the map tile; with no location permission it toasts and starts the
        // permission request.
        grid.performItemClick(grid.getChildAt(19), 19, 19);
        assertEquals("查看工业地图需要用到定位权限", ShadowToast.getTextOfLatestToast());
        Intent asked = shadowOf(all).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());

        // Both location permissions are granted before the tile is opened again, and this time the
        // map activity opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity map = tile(19);
        assertTrue(map instanceof IndustrialMapActivity);
        MapView mapView = map.findViewById(R.id.mapView);
        // The map view is expected to reach two children, matching the two enterprises in DATA.
        until(() -> mapView.getChildCount() == 2);

        // a marker's window names its enterprise; its "详情" opens the enterprise's page
        click(mapView.getChildAt(0));
        shows(map, "星沙机械厂");
        // In this data the enterprise with customStatus "0" leads to ChainEnterpriseInfoActivity,
        // while the one with "1" leads to CustomEnterpriseInfoActivity at the end of the test.
        click(map, R.id.view_map_market_tv_info);
        Activity page = follow(map);
        assertTrue(page instanceof ChainEnterpriseInfoActivity);

        Screens.search(map, R.id.etSearch, "望城");
        // The search matches 望城电子, and its address 望城区 appears in the result row.
        shows(map, "望城区");
        View row = map.findViewById(R.id.adapter_map_search_result_item_cl_click);
        click(row);
        Activity single = follow(map);
        assertTrue(single instanceof SingleMapActivity);
        // The single-enterprise map receives e2's latitude 28.35 as the lat extra, with 0 as the
        // fallback default.
        assertEquals(28.35, single.getIntent().getDoubleExtra("lat", 0), 1e-9);
        shows(single, "望城电子");
        click(single, R.id.view_map_market_tv_info);
        assertTrue(follow(single) instanceof CustomEnterpriseInfoActivity);
    }
}
