/*
 * Checks the industrial expo screen's tabs, using records loaded into Backend before each test.
 * Most tests start from expo(), tap a tab's text view and find that tab's fragment with
 * Chain.page. They then follow a tapped item to its detail screen, checking the intent extras and
 * shown texts. The first test instead reaches the expo from the home screen's tile grid and checks
 * the overview tab with its bundled page and video button.
 */
package io.dcloud.H5007F8C6.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ExpoThinkTankInfoActivity;
import io.dcloud.H5007F8C6.activity.IndustrialExpoActivity;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.activity.UniversalInfoActivity;
import io.dcloud.H5007F8C6.activity.WorkDynamicInfoActivity;
import io.dcloud.H5007F8C6.fragment.industrialExpo.ExpoDispositionFragment;
import io.dcloud.H5007F8C6.fragment.industrialExpo.ExpoGeneralFragment;
import io.dcloud.H5007F8C6.fragment.industrialExpo.ExpoInfomationFragment;
import io.dcloud.H5007F8C6.fragment.industrialExpo.ExpoThinkTankFragment;

/** The industrial expo: overview, information, exhibition layout and think tank tabs. */
@RunWith(RobolectricTestRunner.class)
public class IndustrialExpoTest {

    /**
     * These are the fields every message and news record shares, including empty attachment lists.
     * The string is spliced into each record after its own fields, so it must stay a bare field
     * list with no braces around it.
     */
    static final String ARTICLE = "\"source\":\"博览会组委会\",\"readNum\":\"2\",\"updateTime\":\"1704758400000\",\"remark\":\"摘要\","
            + "\"content\":\"<p>正文</p>\",\"adjunctList\":[],\"adjunctNameList\":[]";

    /** The home screen's banners; expo information, work news with covers and experts. */
    static final String RECORDS = "{"
            + "\"banners\":[{\"id\":\"b1\",\"site\":1,\"type\":3,\"banner\":\"upload/home.png\",\"title\":\"首页横幅\"},"
            + "{\"id\":\"b2\",\"site\":8,\"type\":3,\"banner\":\"\",\"title\":\"滚动通知\"}],"
            + "\"generalMessages\":["
            + "{\"id\":\"gm1\",\"type\":\"7\",\"title\":\"博览会开幕\",\"about\":\"开幕简介\",\"coverimg\":\"\"," + ARTICLE + "},"
            + "{\"id\":\"gm2\",\"type\":\"7\",\"title\":\"展商名录发布\",\"about\":\"名录简介\",\"coverimg\":\"\"," + ARTICLE + "}],"
            + "\"workNews\":["
            + "{\"id\":\"wn1\",\"type\":\"0\",\"title\":\"一号展馆布置\",\"coverimg\":\"upload/hall1.png\"," + ARTICLE + "},"
            + "{\"id\":\"wn2\",\"type\":\"0\",\"title\":\"二号展馆布置\",\"coverimg\":\"upload/hall2.png\"," + ARTICLE + "}],"
            + "\"thinkTank\":[{\"id\":\"tt1\",\"headPortrait\":\"upload/tt1.png\",\"name\":\"王专家\",\"field\":\"智能制造\",\"content\":\"<p>专家简介</p>\"}]}";

    @Before
    public void setUp() {
        Backend.load(RECORDS);
    }

    /** 工业博览 as the home grid opens it, its pages built. */
    private static FragmentActivity expo() {
        FragmentActivity expo = Robolectric.buildActivity(IndustrialExpoActivity.class).setup().get();
        // Chain.page throws an AssertionError when no fragment of the class exists yet. Waiting
        // for at least four fragments lets each test look up the tab it needs.
        Chain.until(() -> expo.getSupportFragmentManager().getFragments().size() >= 4);
        return expo;
    }

    @Test
    public void theHomeGridsExpoTileOpensTheOverviewWithItsBundledPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.fragment_home_tab_rv_item);
        // The tiles appear only after layout. More than one child is needed because the expo tile
        // is the second one, at index 1.
        Chain.until(() -> tiles.getChildCount() > 1);
        tiles.getChildAt(1).performClick();
        Activity opened = Chain.follow(main);
        assertTrue(opened instanceof IndustrialExpoActivity);
        FragmentActivity expo = (FragmentActivity) opened;
        Chain.until(() -> expo.getSupportFragmentManager().getFragments().size() >= 4);

        // When the screen opens, the overview tab's label is coloured #077AD7.
        assertEquals(Color.parseColor("#077AD7"), ((TextView) expo.findViewById(R.id.activity_industrial_expo_tv_text1)).getCurrentTextColor());
        View page = Chain.page(expo, ExpoGeneralFragment.class);
        WebView web = page.findViewById(R.id.fragment_general_expo_webView);
        // The overview page loads gybl.html from the app's assets. The read below confirms that
        // this asset exists and holds an HTML body.
        assertEquals("file:android_asset/gybl.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = expo.getAssets().open("gybl.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<body>"));
        }
        // the video is a host service here: it never gets ready, and the play button says so
        page.findViewById(R.id.fragment_general_expo_iv_play).performClick();
        assertEquals("视频还在缓存中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInformationTabListsAndSearchesTheExposNewsAndOpensOneAsGeneralMessage() {
        FragmentActivity expo = expo();
        expo.findViewById(R.id.activity_industrial_expo_tv_text3).performClick();
        View page = Chain.page(expo, ExpoInfomationFragment.class);
        // Both generalMessages records appear in the first list.
        Chain.until(() -> Chain.rows(page, R.id.reList) == 2);
        assertTrue(Chain.texts(page).contains("博览会开幕"));

        Chain.search(page, R.id.et, "名录");
        // Only gm2 has 名录 in its title or about text, so the search leaves one row, and row 0 is
        // gm2.
        Chain.until(() -> Chain.rows(page, R.id.reList) == 1);
        Chain.tapRow(page, R.id.reList, 0);
        Activity info = Chain.follow(expo);
        assertTrue(info instanceof UniversalInfoActivity);
        // The tapped row opens the info screen with gotoType 2 and the record's id as extras.
        assertEquals(2, info.getIntent().getIntExtra("gotoType", 0));
        assertEquals("gm2", info.getIntent().getStringExtra("id"));
        Chain.shows(info, "展商名录发布");
    }

    @Test
    public void theInformationTabTakesASearchBeforeItsFirstListArrives() {
        // The search is typed as soon as the fragments exist, without tapping the tab or waiting
        // for its first rows. The filtered title must still be showing once the loads settle.
        View page = Chain.page(expo(), ExpoInfomationFragment.class);
        Chain.search(page, R.id.et, "名录");
        Chain.until(() -> Chain.texts(page).contains("展商名录发布"));
    }

    @Test
    public void theExhibitionTabShowsTheNewsCoversAndOpensTheNews() {
        FragmentActivity expo = expo();
        expo.findViewById(R.id.activity_industrial_expo_tv_text4).performClick();
        AdapterView<?> grid = Chain.page(expo, ExpoDispositionFragment.class).findViewById(R.id.fragment_disposition_expo_gridView);
        // Both workNews covers are shown in record order, each prefixed with the server's image
        // root.
        Chain.until(() -> Chain.imageUrls(grid).size() == 2);
        String img = Backend.SERVER.imageRoot();
        assertEquals(Arrays.asList(img + "upload/hall1.png", img + "upload/hall2.png"), Chain.imageUrls(grid));

        // Position 1 is wn2, so the news screen must carry that id.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity news = Chain.follow(expo);
        assertTrue(news instanceof WorkDynamicInfoActivity);
        assertEquals("wn2", news.getIntent().getStringExtra("id"));
        Chain.shows(news, "二号展馆布置");
    }

    @Test
    public void theThinkTankTabShowsTheExpertsAndOpensOne() {
        FragmentActivity expo = expo();
        expo.findViewById(R.id.activity_industrial_expo_tv_text6).performClick();
        View page = Chain.page(expo, ExpoThinkTankFragment.class);
        Chain.until(() -> Chain.texts(page).contains("王专家"));
        assertTrue(Chain.texts(page).contains("智能制造"));

        AdapterView<?> grid = page.findViewById(R.id.fragment_tank_think_expo_gridView);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity expert = Chain.follow(expo);
        assertTrue(expert instanceof ExpoThinkTankInfoActivity);
        assertEquals("tt1", expert.getIntent().getStringExtra("id"));
        // The detail screen prefixes the expert's name and field with the labels 姓名： and 研究领域：.
        Chain.shows(expert, "姓名：王专家");
        assertTrue(Backend.texts(expert).contains("研究领域：智能制造"));
    }
}
