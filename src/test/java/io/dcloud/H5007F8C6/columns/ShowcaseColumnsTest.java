/*
 * Drives the all-columns tiles through Robolectric, with one tile per test. Each test loads a JSON
 * dataset into Backend, then opens a tile with Screens.tile, where the position picks the column.
 * From there it taps rows, searches, submits forms and follows each started intent into the next
 * screen. It asserts on visible texts, dialogs, toasts and the records Backend.SERVER holds. setUp
 * resets the dataset and the stored user before every test, and ENTERPRISES and USER are JSON
 * fragments spliced into several datasets. Each follow builds the activity its screen started
 * last, so the tap that starts it must come first.
 */
package io.dcloud.H5007F8C6.columns;

import static io.dcloud.H5007F8C6.columns.Screens.follow;
import static io.dcloud.H5007F8C6.columns.Screens.root;
import static io.dcloud.H5007F8C6.columns.Screens.rows;
import static io.dcloud.H5007F8C6.columns.Screens.search;
import static io.dcloud.H5007F8C6.columns.Screens.shows;
import static io.dcloud.H5007F8C6.columns.Screens.tapRow;
import static io.dcloud.H5007F8C6.columns.Screens.tile;
import static io.dcloud.H5007F8C6.columns.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ChainEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.ChainProjectInfoActivity;
import io.dcloud.H5007F8C6.activity.CustomEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.FinancialExpressActivity;
import io.dcloud.H5007F8C6.activity.IndustrialProductsInfoActivity;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.activity.SelectAgencyServiceActivity;
import io.dcloud.H5007F8C6.activity.SupplyDemandActivity;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.system.DbUserData;
import io.dcloud.H5007F8C6.test.X5VideoActivity;

/** Agencies, supply and demand, enterprises, projects, videos, finance, products. */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseColumnsTest {

    /**
     * Three enterprises with distinct roles. e1 has customStatus "1", and the showcase test
     * expects its row to open CustomEnterpriseInfoActivity. e2 and e3 have "0" and open
     * ChainEnterpriseInfoActivity. e1 and e2 carry service classes 101 and 102, so filtering by
     * 102 keeps e2 and drops e1. e3 has no class and is the only name matching the search used
     * later.
     */
    private static final String ENTERPRISES = "\"enterprises\":["
            + "{\"id\":\"e1\",\"entId\":\"e1\",\"entName\":\"长沙检测认证公司\",\"serviceClass\":\"101\",\"customStatus\":\"1\","
            + "\"bannerImgs\":\"b1.png\",\"detailImgs\":\"d1.png\"},"
            + "{\"id\":\"e2\",\"entId\":\"e2\",\"entName\":\"湘江融资担保公司\",\"serviceClass\":\"102\",\"customStatus\":\"0\","
            + "\"contactor\":\"王经理\",\"intro\":\"<p>担保</p>\",\"cartImgList\":[]},"
            + "{\"id\":\"e3\",\"entId\":\"e3\",\"entName\":\"星沙机械厂\",\"customStatus\":\"0\",\"contactor\":\"赵厂长\",\"intro\":\"\",\"cartImgList\":[]}]";

    @Before
    public void setUp() {
        // Starts every test from an empty dataset, so a test that needs records must load its own
        // before opening a screen.
        Backend.load("{}");
        // Without this, a login made by one test would still count in the next, and the logged-out
        // form test would send its record.
        DbUserData.setT_user(new T_User()); // a new user, not logged in (the stored user outlives a test)
    }

    @Test
    public void agencyServicesListClassesThenTheClassesAgenciesThenTheAgency() {
        // Two service classes, plus the enterprises whose serviceClass values tie them to those
        // classes.
        Backend.load("{\"serviceClasses\":[{\"id\":\"1\",\"serviceClass\":\"101\",\"serviceName\":\"检验检测\"},"
                + "{\"id\":\"2\",\"serviceClass\":\"102\",\"serviceName\":\"融资服务\"}]," + ENTERPRISES + "}");
        // Tile 2 opens the list of service classes.
        Activity classes = tile(2);
        shows(classes, "融资服务");
        ListView list = classes.findViewById(R.id.listView);
        // Position 1 is the second class, 102, so the agency list that follows should hold only
        // e2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity agencies = follow(classes);
        assertTrue(agencies instanceof SelectAgencyServiceActivity);
        shows(agencies, "湘江融资担保公司");
        // e1 belongs to class 101, so its absence shows the list is filtered by the chosen class
        // and not just loaded in full.
        assertFalse(Backend.texts(agencies).contains("长沙检测认证公司"));
        tapRow(agencies, R.id.recyclerView, 0);
        Activity agency = follow(agencies);
        assertTrue(agency instanceof ChainEnterpriseInfoActivity);
        // The contact is only awaited after this tab is tapped; the item4 tab is what brings it
        // onto the page.
        Screens.click(agency, R.id.activity_chain_enterprise_info_tv_item4);
        shows(agency, "王经理");
    }

    @Test
    public void supplyAndDemandListsNeedsAndShowsTheChosenOne() {
        // Two needs with different issuers, so a search on one issuer's name can be checked by the
        // row count dropping from 2 to 1.
        Backend.load("{\"businessNeeds\":[{\"id\":\"n1\",\"entName\":\"星沙机械厂\",\"issuer\":\"星沙机械厂\",\"title\":\"求购数控机床\","
                + "\"intro\":\"五轴机床两台\",\"createTime\":1704067200000},{\"id\":\"n2\",\"entName\":\"望城电子\",\"issuer\":\"望城电子\","
                + "\"title\":\"供应电路板\",\"intro\":\"月产十万片\",\"createTime\":1704067200000}]}");
        Activity needs = tile(3);
        shows(needs, "供应电路板");
        search(needs, R.id.etSearch, "星沙");
        // The search reloads asynchronously, so the test polls the adapter count instead of
        // reading it right away.
        until(() -> rows(root(needs), R.id.recyclerView) == 1);
        tapRow(needs, R.id.recyclerView, 0);
        // A need opens as an AlertDialog rather than a new screen, and the dialog may appear only
        // after the looper runs, hence the wait. The need's title becomes the dialog title and its
        // intro appears in the message.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("求购数控机床", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("五轴机床两台"));
    }

    /**
     * One account that loginAs signs in with, for the tests whose forms need a logged-in user.
     */
    private static final String USER = "\"users\":[{\"id\":\"u1\",\"userName\":\"qiye\",\"password\":\"123456\",\"accountType\":\"1\"}]";

    /** Taps the control with this label; the screen it starts, shown. */
    private static Activity press(Activity screen, String label) {
        // findViewsWithText matches any view whose text contains the label, and the first match is
        // tapped. If nothing matches, get(0) throws, failing the test before follow runs.
        ArrayList<View> found = new ArrayList<>();
        root(screen).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        Screens.click(found.get(0));
        return follow(screen);
    }

    /** Types into the needs form's fields, top to bottom, and submits it. */
    private static void submit(Activity form, String... values) {
        // Values go into the container's children by index. They must therefore follow the
        // on-screen field order, and every child they reach must be an EditText. Fields beyond the
        // values given keep whatever text they already had.
        ViewGroup fields = form.findViewById(R.id.activity_add_needs_ll_fields);
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(values[i]);
        }
        // Screens.click idles the main looper after tapping, which lets a second submit on the
        // same form register. The financing test depends on that.
        Screens.click(form, R.id.activity_add_needs_tv_commit);
    }

    @Test
    public void supplyAndDemandPublishesANeedThatTheListThenShows() {
        Backend.load("{" + USER + "}");
        Backend.loginAs("qiye", "123456");
        // The screen is built through a controller, not Screens.open, so the test can later drive
        // it through a full stop and restart. Its intent comes from tapping tile 3.
        ActivityController<SupplyDemandActivity> needs = Robolectric.buildActivity(SupplyDemandActivity.class, Screens.tapTile(3)).setup();
        // An empty dataset makes the list show its placeholder, which also proves the first load
        // has finished.
        shows(needs.get(), "暂无数据");
        Activity form = press(needs.get(), "发布需求");
        submit(form, "星沙机械厂", "求购数控机床", "五轴机床两台", "赵厂长", "13800000001");
        // A successful publish finishes the form; the toast and stored record are checked only
        // after that.
        until(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The fourth value typed lands in the stored record's contactor field, which pins the
        // form's field order to the server keys.
        assertEquals("赵厂长", JSON.parseArray(Backend.SERVER.records("businessNeeds")).getJSONObject(0).getString("contactor"));

        // This simulates coming back from the form. The list then shows the new need, so the
        // screen reloads somewhere in its restart-to-resume path.
        needs.pause().stop().restart().start().resume();
        shows(needs.get(), "求购数控机床");
        assertTrue(Backend.texts(needs.get()).contains("星沙机械厂"));
    }

    @Test
    public void financialSupermarketTakesAFinancingNeedOnlyWithEveryField() {
        Backend.load("{" + USER + "}");
        Backend.loginAs("qiye", "123456");
        // Tile 10 is the financial supermarket, and its financing-need button opens the form.
        Activity form = press(tile(10), "融资需求");
        // Only five values: the sixth field stays empty, so the form rejects the submit with a
        // toast and stays open.
        submit(form, "智能产线改造", "2000万", "股权", "3年", "赵厂长");
        assertEquals("有必填项未填写", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Nothing reaches the server on a rejected submit; the financingNeeds collection is still
        // empty.
        assertEquals(0, JSON.parseArray(Backend.SERVER.records("financingNeeds")).size());

        // The second submit overwrites the first five fields and fills the sixth, so every field
        // is set.
        submit(form, "智能产线改造", "2000万", "股权", "3年", "赵厂长", "13800000001");
        until(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONArray stored = JSON.parseArray(Backend.SERVER.records("financingNeeds"));
        // The first value maps to projectName and the fourth to investmentHorizonStr.
        assertEquals("智能产线改造", stored.getJSONObject(0).getString("projectName"));
        assertEquals("3年", stored.getJSONObject(0).getString("investmentHorizonStr"));
    }

    @Test
    public void loggedOutTheNeedsFormAsksToLogInAndSendsNothing() {
        // No login here, so setUp's fresh user is the one the form sees.
        Activity form = press(tile(3), "发布需求");
        submit(form, "星沙机械厂", "求购数控机床", "五轴机床两台", "赵厂长", "13800000001");
        // The dialog is read without waiting, so the form shows it during the click itself and
        // sends no request.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您尚未登录，是否去登录", shadowOf(ask).getMessage().toString());
        // The positive button leads to the login screen, and the empty businessNeeds collection
        // shows the need was never sent.
        Screens.click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(follow(form) instanceof LoginActivity);
        assertEquals(0, JSON.parseArray(Backend.SERVER.records("businessNeeds")).size());
    }

    @Test
    public void enterpriseShowcaseOpensTheEnterprisesPageOrItsCustomPage() {
        Backend.load("{" + ENTERPRISES + "}");
        Activity enterprises = tile(4);
        // The test waits for all three enterprises, because row 0 must be e1 for the custom page
        // to open.
        until(() -> rows(root(enterprises), R.id.recyclerView) == 3);
        tapRow(enterprises, R.id.recyclerView, 0);
        assertTrue(follow(enterprises) instanceof CustomEnterpriseInfoActivity);
        // Searching runs on the same list screen that started the first page, so follow below
        // reads the next intent it started.
        search(enterprises, R.id.etSearch, "星沙");
        until(() -> rows(root(enterprises), R.id.recyclerView) == 1);
        tapRow(enterprises, R.id.recyclerView, 0);
        Activity page = follow(enterprises);
        assertTrue(page instanceof ChainEnterpriseInfoActivity);
        Screens.click(page, R.id.activity_chain_enterprise_info_tv_item4);
        // This contact belongs to e3, the only enterprise the search leaves.
        shows(page, "赵厂长");
    }

    @Test
    public void keyProjectsListAndOpenTheProject() {
        // One key project; its title appears both in the list and on the detail screen.
        Backend.load("{\"majorProjects\":[{\"id\":\"m1\",\"type\":\"11\",\"title\":\"智能工厂项目\",\"remark\":\"投资十亿\",\"source\":\"发改委\","
                + "\"readNum\":\"3\",\"content\":\"<p>x</p>\",\"updateTime\":1704067200000,\"createTime\":1704067200000}]}");
        Activity projects = tile(5);
        shows(projects, "智能工厂项目");
        tapRow(projects, R.id.recyclerView, 0);
        Activity project = follow(projects);
        assertTrue(project instanceof ChainProjectInfoActivity);
        shows(project, "智能工厂项目");
    }

    @Test
    public void videoHighlightsPlayTheEnterprisesVideo() {
        Backend.load("{\"videos\":[{\"id\":\"v1\",\"entName\":\"星沙机械厂\",\"logo\":\"logo.png\",\"videoUrl\":\"video/xs.mp4\"}]}");
        // Tile 6 is the video column; its single row opens the player for that enterprise.
        Activity videos = tile(6);
        shows(videos, "星沙机械厂");
        tapRow(videos, R.id.recyclerView, 0);
        Activity player = follow(videos);
        assertTrue(player instanceof X5VideoActivity);
        assertFalse(player.isFinishing());
        com.tencent.smtt.sdk.WebView x5 = player.findViewById(R.id.webView);
        // The X5 WebView wraps a platform WebView in tests, reached through getView(). Its shadow
        // records the last loadDataWithBaseURL call.
        String page = shadowOf((android.webkit.WebView) x5.getView()).getLastLoadDataWithBaseURL().data;
        // The page must carry the server's image root joined to the relative videoUrl, and the
        // failure message prints the whole page.
        assertTrue(page, page.contains(Backend.SERVER.imageRoot() + "video/xs.mp4"));
    }

    @Test
    public void financialSupermarketShowsNewsProductsAndProjects() {
        // One record for each of the three switches: express news, financial products and funding
        // models.
        Backend.load("{\"financialExpress\":[{\"id\":\"f1\",\"type\":\"12\",\"title\":\"贴息政策快讯\",\"remark\":\"r\",\"source\":\"金融办\","
                + "\"readNum\":\"1\",\"content\":\"<p>x</p>\",\"updateTime\":1704067200000}],"
                + "\"financialProducts\":[{\"id\":\"fp1\",\"fundClass\":\"科技贷\",\"exploitingEntity\":\"长沙银行\"}],"
                + "\"fundingModels\":[{\"id\":\"fm1\",\"projectName\":\"产业基金\",\"investableAmountStr\":\"5000万\"}]}");
        Activity market = tile(10);
        shows(market, "贴息政策快讯");
        Screens.click(market, R.id.tvSwitch2);
        shows(market, "科技贷");
        Screens.click(market, R.id.tvSwitch3);
        shows(market, "产业基金");
        // The third switch replaces the list rather than appending to it, so the product shown by
        // the second switch is gone.
        assertFalse(Backend.texts(market).contains("科技贷"));
        Screens.click(market, R.id.tvSwitch1);
        // Returning to the first switch brings the news back, and row 0 is its only article.
        tapRow(market, R.id.recyclerView, 0);
        Activity news = follow(market);
        assertTrue(news instanceof FinancialExpressActivity);
        shows(news, "金融办");
    }

    @Test
    public void industrialProductsOpenTheProductFromTheServer() {
        Backend.load("{\"products\":[{\"id\":\"g1\",\"entId\":\"e3\",\"imgUrl\":\"a.png\",\"productName\":\"液压泵\",\"standrad\":\"HP-1\","
                + "\"remark\":\"高压\"},{\"id\":\"g2\",\"entId\":\"e3\",\"imgUrl\":\"b.png\",\"productName\":\"齿轮箱\",\"standrad\":\"GB-2\"}]}");
        Activity products = tile(13);
        GridView grid = products.findViewById(R.id.gridView);
        // Both the adapter count and the laid-out children must reach 2. performItemClick below
        // reads child 1, which exists only after layout.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2 && grid.getChildCount() == 2);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The start comes after an asynchronous step, so the test waits for the intent before
        // follow.
        until(() -> shadowOf(products).peekNextStartedActivity() != null);
        Activity product = follow(products);
        assertTrue(product instanceof IndustrialProductsInfoActivity);
        // The second product's name and its standrad value must both show, so the detail is filled
        // for the tapped product.
        shows(product, "齿轮箱");
        assertTrue(Backend.texts(product).contains("GB-2"));
    }

    @Test
    public void industrialProductsLoadTheirNextPageWhereTheGridStands() {
        // Fifty-two products, while the first load shows 50 of them, so one load-more must append
        // the last 2.
        StringBuilder products = new StringBuilder();
        for (int i = 1; i <= 52; i++) {
            products.append(i > 1 ? "," : "").append("{\"id\":\"g").append(i).append("\",\"imgUrl\":\"a.png\",\"productName\":\"产品").append(i).append("\"}");
        }
        Backend.load("{\"products\":[" + products + "]}");
        Activity screen = tile(13);
        GridView grid = screen.findViewById(R.id.gridView);
        until(() -> grid.getCount() == 50 && grid.getChildCount() > 0);
        // Scrolling to position 40 moves the grid away from the top before more rows are loaded.
        grid.setSelection(40);
        until(() -> grid.getFirstVisiblePosition() > 0);
        // autoLoadMore returns true only if the layout starts a load.
        assertTrue(((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore());
        until(() -> grid.getCount() == 52);
        // After the 52 arrive, the looper is idled so any pending relayout runs before the
        // position is checked. A first visible position of 0 would mean the grid jumped back to
        // the top.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(grid.getFirstVisiblePosition() > 0);
    }
}
