/*
 * Opens screens with hand-built Intents and checks what they show from Backend's records. launch
 * and text are shared helpers: launch fills an Intent from key/value string pairs and runs the
 * full activity setup, and text reads a TextView by id. Where a screen fills its fields after
 * setup returns, the test passes Backend.waitFor a condition on one of those fields before
 * asserting the rest. The two expo fragments are hosted in a plain FragmentActivity by host, which
 * waits until their list has the expected number of rows before any row is clicked.
 */
package io.dcloud.H5007F8C6.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.BannerInfoActivity;
import io.dcloud.H5007F8C6.activity.MyProjectReportInfoActivity;
import io.dcloud.H5007F8C6.activity.UniversalInfoActivity;
import io.dcloud.H5007F8C6.activity.video.JzVideoPlayerActivity;
import io.dcloud.H5007F8C6.fragment.industrialExpo.ExpoBlueprintFragment;
import io.dcloud.H5007F8C6.fragment.industrialExpo.ExpoReferenceFragment;
import io.dcloud.H5007F8C6.test.X5VideoActivity;

/**
 * The banner article, a project declaration, the expo blueprint and reference pages and the video
 * players: screens nothing in the app opens, launched here as the host would, with the extras they
 * read.
 */
@RunWith(RobolectricTestRunner.class)
public class HostScreensTest {

    /** 2024-02-10 12:00 UTC: the same date in every time zone from UTC-11 to UTC+11. */
    static final long DAY = 1707566400000L;

    /**
     * Extras come as alternating keys and values, so launch(X, "id", "b2") puts id=b2; an odd
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static <T extends Activity> T launch(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() runs create, start and resume and makes the activity visible, so its views are
        // inflated when the helper returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerInfoShowsTheBannerOfItsId() {
        // Two banners with different sites are loaded so the screen must pick b2 by its id extra
        // rather than show the first record.
        Backend.load("{\"banners\":[{\"id\":\"b1\",\"site\":7,\"type\":3,\"banner\":\"upload/ad.png\",\"title\":\"启动广告\"},"
                + "{\"id\":\"b2\",\"site\":1,\"type\":3,\"banner\":\"upload/b2.png\",\"title\":\"横幅文章\",\"updateTime\":" + DAY
                + ",\"source\":\"示例来源\",\"coverimg\":\"upload/b2.png\",\"content\":\"<p>横幅正文</p>\"}]}");
        BannerInfoActivity info = launch(BannerInfoActivity.class, "id", "b2");
        // The title is the field waited on; the other fields are read right after it without
        // waiting again.
        Backend.waitFor(() -> text(info, R.id.activity_banner_info_tv_article_title).length() > 0);

        assertEquals("横幅文章", text(info, R.id.activity_banner_info_tv_article_title));
        // The date string is DAY formatted without a time, so this assertion holds only within the
        // zone range DAY's comment gives.
        assertEquals("2024-02-10", text(info, R.id.activity_banner_info_tv_datetime));
        assertEquals("示例来源", text(info, R.id.activity_banner_info_tv_source));
        WebView web = info.findViewById(R.id.activity_banner_info_webview);
        // The HTML content reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // such call is checked rather than a loaded URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>横幅正文</p>"));
    }

    @Test
    public void projectReportInfoShowsTheDeclarationOfItsId() {
        // The user's entCode E001 matches both reports, and loginAs below uses this user's entCode
        // and password.
        Backend.load("{\"users\":[{\"id\":\"u1\",\"userName\":\"qiye\",\"entCode\":\"E001\",\"mobile\":\"13800000001\","
                + "\"password\":\"123456\",\"realName\":\"张三\",\"entName\":\"示例企业\",\"accountType\":\"1\"}],"
                + "\"projectReports\":[{\"id\":\"rpt1\",\"entCode\":\"E001\",\"projectDeclareName\":\"测试技改项目\",\"crateTime\":" + DAY
                + ",\"status\":\"0\"},{\"id\":\"rpt2\",\"entCode\":\"E001\",\"projectDeclareName\":\"测试创新项目\",\"crateTime\":" + DAY
                + ",\"status\":\"2\",\"checkDesc\":\"材料不全\",\"declareAmount\":\"50\",\"areaName\":\"示例区\",\"entName\":\"示例企业\","
                + "\"entCode\":\"E001\",\"entContact\":\"王经理\",\"contactMobile\":\"13900000000\",\"address\":\"工业大道1号\"}]}");
        Backend.loginAs("E001", "123456");
        // rpt2 is asserted, not rpt1, so the screen must pick the report by its id extra.
        MyProjectReportInfoActivity info = launch(MyProjectReportInfoActivity.class, "id", "rpt2");
        Backend.waitFor(() -> text(info, R.id.activity_my_project_erport_info_tv_state).length() > 0);

        // status "2" is shown as this rejection text, and checkDesc fills the description field.
        assertEquals("审核不通过", text(info, R.id.activity_my_project_erport_info_tv_state));
        assertEquals("2024-02-10", text(info, R.id.activity_my_project_erport_info_tv_createDate));
        assertEquals("材料不全", text(info, R.id.activity_my_project_erport_info_tv_desc));
        // declareAmount "50" is shown with the unit suffix appended.
        assertEquals("50（万元）", text(info, R.id.activity_my_project_erport_info_tv_amount));
        // The project type field shows projectDeclareName.
        assertEquals("测试创新项目", text(info, R.id.activity_my_project_erport_info_tv_project_type));
        assertEquals("王经理", text(info, R.id.activity_my_project_erport_info_tv_ent_link_name));
    }

    /** Hosts the fragment in a plain activity (the app hosts neither) and waits for its list. */
    private static FragmentActivity host(Fragment list, int rows) {
        // A bare FragmentActivity gives the fragment a lifecycle and android.R.id.content as its
        // container.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when getView is called
        // below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // Advancing the main looper clock lets tasks posted during the fragment's creation run
        // before its list is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView recycler = list.getView().findViewById(R.id.reList);
        // rows is the number of records loaded for that fragment: 1 blueprint, 2 reference
        // messages.
        Backend.waitFor(() -> recycler.getAdapter().getItemCount() == rows);
        // A second idle lets the RecyclerView lay out its rows, since getChildAt reads laid-out
        // children, not adapter items.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return host;
    }

    @Test
    public void theExpoBlueprintAndReferencePagesListTheirRecordsAndOpenThem() {
        Backend.load("{\"blueprints\":[{\"id\":\"bp1\",\"type\":\"1\",\"title\":\"招商中心蓝图一\",\"about\":\"蓝图简介\"}],"
                + "\"referenceMessages\":[{\"id\":\"rm1\",\"type\":\"1\",\"title\":\"参考信息一\",\"about\":\"参考简介\"},"
                + "{\"id\":\"rm2\",\"type\":\"1\",\"title\":\"参考信息二\",\"about\":\"参考简介\"}]}");
        ExpoBlueprintFragment blueprints = new ExpoBlueprintFragment();
        FragmentActivity host = host(blueprints, 1);
        // Backend.texts(host) doubles as the failure message, so a missing title shows what texts
        // returned instead.
        assertTrue(Backend.texts(host), Backend.texts(host).contains("招商中心蓝图一"));
        RecyclerView recycler = blueprints.getView().findViewById(R.id.reList);
        // Clicking the first child opens its record: id bp1 and gotoType 1 for a blueprint.
        recycler.getChildAt(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(UniversalInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("bp1", open.getStringExtra("id"));
        assertEquals(1, open.getIntExtra("gotoType", 0));

        ExpoReferenceFragment references = new ExpoReferenceFragment();
        // A fresh host activity is built, so getNextStartedActivity below reads only what this
        // list started.
        host = host(references, 2);
        // Both titles, in order and joined by a line break, must appear in the text Backend.texts
        // returns.
        assertTrue(Backend.texts(host), Backend.texts(host).contains("参考信息一\n参考信息二"));
        recycler = references.getView().findViewById(R.id.reList);
        // The second row is clicked to show that row position maps to rm2, and a reference opens
        // with gotoType 3, not the blueprint's 1.
        recycler.getChildAt(1).performClick();
        open = shadowOf(host).getNextStartedActivity();
        assertEquals("rm2", open.getStringExtra("id"));
        assertEquals(3, open.getIntExtra("gotoType", 0));
    }

    @Test
    public void theX5VideoPageLoadsTheVideoOfItsUrl() {
        Backend.load("{}");
        X5VideoActivity video = launch(X5VideoActivity.class, "videoUrl", "upload/v1.mp4");
        com.tencent.smtt.sdk.WebView web = video.findViewById(R.id.webView);
        // getView returns the view the SDK WebView wraps, cast to the platform WebView whose
        // shadow records the page the activity loaded.
        String page = shadowOf((WebView) web.getView()).getLastLoadDataWithBaseURL().data;
        // The relative videoUrl is placed after the server's image root: "upload/v1.mp4" becomes
        // imageRoot() + "upload/v1.mp4" in the source tag.
        assertTrue(page, page.contains("<source src=\"" + Backend.SERVER.imageRoot() + "upload/v1.mp4\""));
    }

    @Test
    public void theJzVideoPlayerSetsUpTheVideoOfItsExtras() {
        Backend.load("{}");
        // Unlike the page above, this player receives videoUrl already prefixed with the image
        // root, and progress as an int extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JzVideoPlayerActivity.class)
                .putExtra("videoUrl", Backend.SERVER.imageRoot() + "upload/v1.mp4").putExtra("entName", "示例企业")
                .putExtra("logo", "upload/logo.png").putExtra("progress", 30);
        JzVideoPlayerActivity player = Robolectric.buildActivity(JzVideoPlayerActivity.class, intent).setup().get();

        // entName becomes the player's title; the logo extra is not asserted.
        assertEquals("示例企业", player.jzvdStd.titleTextView.getText().toString());
        assertEquals(Backend.SERVER.imageRoot() + "upload/v1.mp4", player.jzvdStd.jzDataSource.getCurrentUrl().toString());
        // progress 30 lands on the player's progress bar unchanged.
        assertEquals(30, player.jzvdStd.progressBar.getProgress());
        // The player's back button finishes the activity.
        player.jzvdStd.backButton.performClick();
        assertTrue(player.isFinishing());
    }
}
