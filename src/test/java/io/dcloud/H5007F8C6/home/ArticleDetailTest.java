/*
 * Tests the three article detail screens for work news, notices and activities, each built
 * straight from an id extra as the lists start them. It covers the shown record and its
 * attachments, the action button by entry status, and the bottom advert with its click count. It
 * also covers collecting against the server, text size, link copy, image save and the share sheet.
 * setUp loads a user, the articles for each collection and one advert that links to the notice.
 * CSGXApplication.textZoom is static and one test changes it, so its value is captured in a field
 * and restored in tearDown. The local click idles after each tap, so a second tap in the same test
 * still registers.
 */
package io.dcloud.H5007F8C6.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kear.mvp.utils.ExtendMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ActivityInfoActivity;
import io.dcloud.H5007F8C6.activity.ApplyActivity;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.activity.NotificationInfoActivity;
import io.dcloud.H5007F8C6.activity.OfficeFileListActivity;
import io.dcloud.H5007F8C6.activity.WorkDynamicInfoActivity;
import io.dcloud.H5007F8C6.mvp.randomAdvert.RandomAdvertPresenter;
import io.dcloud.H5007F8C6.mvp.randomAdvert.RandomAdvertView;
import io.dcloud.H5007F8C6.system.CSGXApplication;

/** The three article screens, their advert, collect, reading tools, share. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {

    /** An article; 2024-01-31 12:00 UTC, so the shown date is the same in every time zone. */
    static String article(String id, String title, String more) {
        // The `more` text is spliced in after content, so it must be empty or begin with a comma.
        // The content holds a paragraph and an image, which the WebView and image-save checks look
        // for.
        return "{\"id\":\"" + id + "\",\"type\":\"1\",\"title\":\"" + title + "\",\"source\":\"市工信局\",\"remark\":\"摘要\","
                + "\"updateTime\":1706702400000,\"coverimg\":\"\",\"shareType\":\"1\","
                + "\"content\":\"<p>正文第一段</p><img src='http://127.0.0.1/img/a.png'>\"" + more + "}";
    }

    /**
     * The value after entryType is left to the caller. Entry status 1 puts the status text on the
     * action button, and the appended type decides the form's title: 1 on the notice and 4 on the
     * activity give different titles.
     */
    static final String ENTRY = ",\"entryId\":\"en1\",\"entryStatus\":1,\"entryStatusDesc\":\"我要报名\",\"entryType\":";

    /**
     * Captured when each test instance is created, before any test changes the static.
     */
    private final int zoom = CSGXApplication.textZoom;

    @Before
    public void setUp() {
        // The work article has two attachments with display names. The notice and the first
        // activity take part in an open entry. pd2's entry has ended, and pd3 has none. The advert
        // links to the notice and starts with a click count of 0.
        Backend.load("{\"users\":[" + HomeFeedTest.USER + "],"
                + "\"workNews\":[" + article("wd1", "工信动态详情测试", ",\"adjunctList\":[\"upload/a.pdf\",\"upload/b.docx\"],"
                + "\"adjunctNameList\":[\"申报指南.pdf\",\"申报表.docx\"]") + "],"
                + "\"noticeFiles\":[" + article("nd1", "通知详情测试", ENTRY + "1") + "],"
                + "\"productSales\":[" + article("pd1", "活动详情测试", ENTRY + "4") + ","
                + article("pd2", "已结束的活动", ",\"entryId\":\"en1\",\"entryStatus\":2,\"entryStatusDesc\":\"报名已结束\",\"entryType\":1") + ","
                + article("pd3", "无报名的活动", "") + "],"
                + "\"adverts\":[{\"id\":\"av1\",\"image\":\"upload/ad.png\",\"type\":\"3\",\"linkModel\":5,\"link\":\"nd1\",\"clickNum\":0}]}");
    }

    @After
    public void tearDown() {
        CSGXApplication.textZoom = zoom;
    }

    /** The screen the lists open, with the extras they send, once its record is shown. */
    private static <T extends Activity> T open(Class<T> screen, String id, String title) {
        // Only the id extra is sent, which is what the lists send. Waiting for the title means the
        // record has loaded.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("id", id)).setup().get();
        Backend.waitFor(() -> Backend.texts(activity).contains(title));
        return activity;
    }

    /** A tap; idling after it lets ButterKnife take the next tap. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(long millis) {
        // Advances the main looper's clock, running tasks posted with a delay of up to this many
        // milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static PopupWindow share(Activity activity) {
        click(activity.findViewById(R.id.view_bottom_info_function_ll_share));
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Every caller expects the sheet to be open, so a tap that failed to open it fails here.
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static String collectLabel(PopupWindow sheet) {
        return ((TextView) sheet.getContentView().findViewById(R.id.popupwindow_share_tv_collect)).getText().toString();
    }

    @Test
    public void aWorkNewsArticleShowsItsRecordAndOpensItsAttachments() {
        WorkDynamicInfoActivity info = open(WorkDynamicInfoActivity.class, "wd1", "工信动态详情测试");
        String texts = Backend.texts(info);
        // The day and source lines come right after the title, each ended by a newline.
        assertTrue(texts, texts.contains("2024-01-31\n市工信局\n"));
        WebView web = info.findViewById(R.id.activity_work_dynamic_info_webView);
        // The article body is handed to the WebView with loadDataWithBaseURL, not loaded from a
        // URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>正文第一段</p>"));

        click(info.findViewById(R.id.attachment_tv_view));
        Intent files = shadowOf(info).getNextStartedActivity();
        assertEquals(OfficeFileListActivity.class.getName(), files.getComponent().getClassName());
        OfficeFileListActivity list = Robolectric.buildActivity(OfficeFileListActivity.class, files).setup().get();
        // The attachment list shows the display names in their stored order, not the file paths.
        assertTrue(Backend.texts(list).contains("申报指南.pdf\n申报表.docx\n"));
    }

    @Test
    public void aNoticesActionButtonAsksForLoginThenOpensTheForm() {
        NotificationInfoActivity info = open(NotificationInfoActivity.class, "nd1", "通知详情测试");
        TextView action = info.findViewById(R.id.activity_activity_info_tv_state_btn);
        assertEquals("我要报名", action.getText().toString());
        click(action);
        // The same tap is read twice: as a started intent, then with its request code from the
        // for-result list.
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals(302, shadowOf(info).getNextStartedActivityForResult().requestCode);

        Backend.loginAs("E001", "123456");
        click(action);
        Intent form = shadowOf(info).getNextStartedActivity();
        assertEquals(ApplyActivity.class.getName(), form.getComponent().getClassName());
        // The form gets the entry's id, not the article's, plus a title that depends on the entry
        // type.
        assertEquals("en1", form.getStringExtra("id"));
        assertEquals("活动报名", form.getStringExtra("title"));
    }

    @Test
    public void anActivityShowsItsActionButtonWhichOpensTheFormByEntryType() {
        Backend.loginAs("E001", "123456");
        ActivityInfoActivity info = open(ActivityInfoActivity.class, "pd1", "活动详情测试");
        assertTrue(Backend.texts(info).contains("2024-01-31\n市工信局\n"));
        TextView action = info.findViewById(R.id.activity_activity_info_tv_state_btn);
        assertEquals("我要报名", action.getText().toString());
        click(action);
        Intent form = shadowOf(info).getNextStartedActivity();
        assertEquals(ApplyActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("我要参加", form.getStringExtra("title"));
    }

    @Test
    public void endedOrAbsentEntriesAndMissingAttachmentsGiveNoButtons() {
        ActivityInfoActivity ended = open(ActivityInfoActivity.class, "pd2", "已结束的活动");
        TextView action = ended.findViewById(R.id.activity_activity_info_tv_state_btn);
        assertEquals("报名已结束", action.getText().toString());
        // An ended entry keeps its status text but cannot be tapped; with no attachments, the
        // attachment link is hidden.
        assertFalse(action.isClickable());
        assertEquals(View.GONE, ended.findViewById(R.id.attachment_tv_view).getVisibility());

        ActivityInfoActivity none = open(ActivityInfoActivity.class, "pd3", "无报名的活动");
        // With no entry at all, the button is INVISIBLE rather than GONE, so it still keeps its
        // space.
        assertEquals(View.INVISIBLE, none.findViewById(R.id.activity_activity_info_tv_state_btn).getVisibility());
    }

    @Test
    public void theAdvertIsShownCountedAndOpensItsArticle() throws Exception {
        WorkDynamicInfoActivity info = open(WorkDynamicInfoActivity.class, "wd1", "工信动态详情测试");
        // Two seconds of looper time let the delayed advert request start before the test waits
        // for it to appear.
        idle(2000);
        Backend.waitFor(() -> info.findViewById(R.id.view_info_ad_cl_bg).getVisibility() == View.VISIBLE);
        click(info.findViewById(R.id.view_info_ad_iv));
        Intent target = shadowOf(info).getNextStartedActivity();
        // The advert opens the notice its link names.
        assertEquals(NotificationInfoActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("nd1", target.getStringExtra("id"));

        // the count, as the stand-in's next advert answer carries it
        BlockingQueue<ExtendMap<String, Object>> ads = new ArrayBlockingQueue<>(1);
        // The click count is read back through a fresh presenter. Each try waits up to five
        // seconds for the answer and tries again until the count reads 1. If no answer comes, poll
        // returns null and the try throws.
        Backend.waitFor(() -> {
            RandomAdvertPresenter presenter = new RandomAdvertPresenter();
            presenter.attachView(new RandomAdvertView() {
                public void randomAdvertSuccess(ExtendMap<String, Object> data) { ads.add(data); }
                public void showLoading(String msg) { }
                public void hideLoading() { }
                public void showError(String errorMsg) { }
            });
            presenter.randomAdvert();
            return ads.poll(5, TimeUnit.SECONDS).getInt("clickNum") == 1;
        });
    }

    @Test
    public void collectingAndUncollectingChangeTheServersCollections() {
        Backend.loginAs("E001", "123456");
        WorkDynamicInfoActivity info = open(WorkDynamicInfoActivity.class, "wd1", "工信动态详情测试");
        PopupWindow sheet = share(info);
        assertEquals("收藏", collectLabel(sheet));
        // The toast confirms the server accepted the collect before the screen is opened again.
        click(sheet.getContentView().findViewById(R.id.popupwindow_share_ll_collect));
        Backend.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

        WorkDynamicInfoActivity again = open(WorkDynamicInfoActivity.class, "wd1", "工信动态详情测试");
        sheet = share(again);
        assertEquals("已收藏", collectLabel(sheet));
        click(sheet.getContentView().findViewById(R.id.popupwindow_share_ll_collect));
        Backend.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // A third opening shows the label back at its uncollected state, so uncollecting also
        // reached the server.
        assertEquals("收藏", collectLabel(share(open(WorkDynamicInfoActivity.class, "wd1", "工信动态详情测试"))));
    }

    @Test
    public void collectingLoggedOutAsksForLogin() {
        NotificationInfoActivity info = open(NotificationInfoActivity.class, "nd1", "通知详情测试");
        click(share(info).getContentView().findViewById(R.id.popupwindow_share_ll_collect));
        ShadowActivity.IntentForResult login = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Collecting while logged out starts the login screen with the same request code as the
        // action button.
        assertEquals(302, login.requestCode);
    }

    @Test
    public void textSizeIsChangedAndKeptTheLinkIsCopiedAndImagesOfferSaving() {
        ActivityInfoActivity info = open(ActivityInfoActivity.class, "pd1", "活动详情测试");
        click(info.findViewById(R.id.view_bottom_info_function_ll_aa));
        // Item 3 is the largest size, which sets the zoom to 140.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // 特大
        WebView web = info.findViewById(R.id.activity_activity_info_webView);
        assertEquals(140, web.getSettings().getTextZoom());
        WorkDynamicInfoActivity next = open(WorkDynamicInfoActivity.class, "wd1", "工信动态详情测试");
        // A screen opened later starts at the same zoom, because the size is kept in the
        // application's static.
        assertEquals(140, ((WebView) next.findViewById(R.id.activity_work_dynamic_info_webView)).getSettings().getTextZoom());
        // The size is also written to the app's preferences under textZoom.
        assertEquals(140, info.getSharedPreferences("csgx", Context.MODE_PRIVATE).getInt("textZoom", 0));

        click(info.findViewById(R.id.view_bottom_info_function_ll_link));
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries this article's id.
        assertEquals("https://www.appsite.example/app/download.html?type=18&id=pd1",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "http://127.0.0.1/img/a.png"));
        // the long press as the WebView reports it (its own performLongClick needs the browser engine)
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存图片到本地", shadowOf(save).getMessage().toString());
    }

    @Test
    public void shareOpensTheSheetAndWeChatStopsAtTheHost() {
        NotificationInfoActivity info = open(NotificationInfoActivity.class, "nd1", "通知详情测试");
        PopupWindow sheet = share(info);
        // The sheet's labels, read depth first, in on-screen order.
        assertEquals("微信好友\n朋友圈\nQQ好友\n复制链接\n收藏\n取消\n", textsOf(sheet.getContentView()));
        click(sheet.getContentView().findViewById(R.id.popupwindow_share_ll_wechat));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // WeChat is not installed, so its button shows a toast and closes the sheet.
        assertFalse(sheet.isShowing());
        sheet = share(info);
        // The QQ button also closes the sheet.
        click(sheet.getContentView().findViewById(R.id.popupwindow_share_ll_qq));
        assertFalse(sheet.isShowing());
    }

    private static String textsOf(View view) {
        // Collects the text of each TextView in the tree, buttons included, in depth-first order.
        // Each text is followed by a newline, so the sheet's labels can be compared as one string.
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                sb.append(textsOf(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
