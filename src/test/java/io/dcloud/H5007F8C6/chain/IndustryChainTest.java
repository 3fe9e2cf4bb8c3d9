/*
 * Exercises the industry chain picker and the chain screen's seven tabs, using records loaded into
 * Backend before each test. The records mix the 5G chain (industryId 25) with a second chain (1),
 * so each tab's list also checks that only the opened chain's records appear. A test usually opens
 * the chain with Chain.chain, taps a tab's text view, finds its fragment with Chain.page and waits
 * for rows or content. It then follows a tapped row to its detail screen through Chain.follow. Two
 * tests drive the refresh layout: one to pick up new records, one to load the next page.
 */
package io.dcloud.H5007F8C6.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ChainEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.CustomEnterpriseInfoActivity;
import io.dcloud.H5007F8C6.activity.IndustryChainActivity;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainCureentFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainDoLinkFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainEnterpriseFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainImportantFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainInfomationFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainProjectFragment;
import io.dcloud.H5007F8C6.fragment.industryChainInfo.ChainStandingFragment;

/** The industry chains: the picker, the chain screen's seven tabs, each tab's records and detail screens. */
@RunWith(RobolectricTestRunner.class)
public class IndustryChainTest {

    /** The home screen's banners; records of the 5G chain (industryId 25) and of another chain (1) that it must not show. */
    static final String RECORDS = "{"
            + "\"banners\":[{\"id\":\"b1\",\"site\":1,\"type\":3,\"banner\":\"upload/home.png\",\"title\":\"首页横幅\"},"
            + "{\"id\":\"b2\",\"site\":8,\"type\":3,\"banner\":\"\",\"title\":\"滚动通知\"}],"
            + "\"referenceInfos\":["
            + "{\"id\":\"ri1\",\"type\":\"16\",\"industryId\":\"25\",\"title\":\"5G基站建设提速\",\"source\":\"通信管理局\",\"readNum\":\"3\",\"updateTime\":\"1704758400000\",\"coverimg\":\"\",\"content\":\"<p>基站</p>\"},"
            + "{\"id\":\"ri2\",\"type\":\"16\",\"industryId\":\"25\",\"title\":\"5G工厂示范\",\"source\":\"产业办\",\"readNum\":\"5\",\"updateTime\":\"1704758400000\",\"coverimg\":\"\",\"content\":\"<p>工厂</p>\"},"
            + "{\"id\":\"ri3\",\"type\":\"16\",\"industryId\":\"1\",\"title\":\"汽车产业资讯\",\"source\":\"汽车办\",\"readNum\":\"1\",\"updateTime\":\"1704758400000\"}],"
            + "\"enterprises\":["
            + "{\"entId\":\"e1\",\"entName\":\"五星通信有限公司\",\"industryId\":\"25\",\"logo\":\"upload/e1.png\",\"customStatus\":\"0\",\"cartImgList\":[]},"
            + "{\"entId\":\"e2\",\"entName\":\"星链定制科技\",\"industryId\":\"25\",\"logo\":\"\",\"customStatus\":\"1\",\"bannerImgs\":\"upload/b1.png\",\"detailImgs\":\"upload/d1.png\"},"
            + "{\"entId\":\"e3\",\"entName\":\"汽车制造有限公司\",\"industryId\":\"1\",\"customStatus\":\"0\"}],"
            + "\"majorProjects\":["
            + "{\"id\":\"mp1\",\"type\":\"11\",\"industryId\":\"25\",\"title\":\"5G产业园项目\",\"source\":\"发改委\",\"readNum\":\"7\",\"updateTime\":\"1704758400000\",\"coverImg\":\"\",\"content\":\"<p>产业园</p>\"}],"
            + "\"industries\":[{\"industryId\":\"25\",\"lead\":\"upload/lead25.png\",\"content\":\"<p>5G产业运行良好</p>\"}],"
            + "\"investmentNews\":[%s],"
            + "\"standingBooks\":["
            + "{\"id\":\"sb1\",\"industryId\":\"25\",\"name\":\"5G重点企业台账\",\"content\":\"<p>台账内容</p>\"},"
            + "{\"id\":\"sb2\",\"industryId\":\"1\",\"name\":\"汽车台账\"}]}";

    /** 51 investment news of the 5G chain: one more than the tab's page of 50. */
    static String investmentNews() {
        // Builds the body of the investmentNews array that fills the %s in RECORDS. It holds 51
        // records, in1 to in51, titled 招商动态1 to 招商动态51, with a comma before each record except the
        // first.
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 51; i++) {
            sb.append(i == 1 ? "" : ",").append("{\"id\":\"in").append(i).append("\",\"type\":\"17\",\"industryId\":\"25\",\"title\":\"招商动态")
                    .append(i).append("\",\"source\":\"招商局\",\"readNum\":\"1\",\"updateTime\":\"1704758400000\",\"coverimg\":\"\",\"content\":\"<p>签约</p>\"}");
        }
        return sb.toString();
    }

    @Before
    public void setUp() {
        // String.format fills the single %s in RECORDS. Any other % sign added to RECORDS would be
        // read as a format conversion.
        Backend.load(String.format(RECORDS, investmentNews()));
    }

    @Test
    public void theHomeGridsChainTileOpensTheChosenChainWhoseSevenTabsSwitch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tiles = main.findViewById(R.id.fragment_home_tab_rv_item);
        Chain.until(() -> tiles.getChildCount() > 0);
        // Tile 0 of the home grid opens the chain picker.
        tiles.getChildAt(0).performClick();
        Activity chains = Chain.follow(main);
        assertTrue(chains instanceof IndustryChainActivity);

        // tapTile searches the picker's three grids for the tile's label, taps it and follows the
        // screen it starts. The 5G tile passes industryId 25.
        FragmentActivity chain = Chain.tapTile((IndustryChainActivity) chains, "5G应用");
        assertEquals(25, chain.getIntent().getIntExtra("industryId", 0));
        // The chain's name is the first text on the screen, acting as its title.
        assertTrue(Backend.texts(chain).startsWith("5G应用\n"));
        ViewPager pager = chain.findViewById(R.id.activity_industry_chain_info_mvp);
        int[] tabs = {R.id.activity_industry_chain_info_tv_text4, R.id.activity_industry_chain_info_tv_text7,
                R.id.activity_industry_chain_info_tv_text1};
        int[] lines = {R.id.activity_industry_chain_info_view_line4, R.id.activity_industry_chain_info_view_line7,
                R.id.activity_industry_chain_info_view_line1};
        // Each tab's text view maps to a pager page: text4 to 3, text7 to 6 and text1 to 0.
        int[] pages = {3, 6, 0};
        for (int i = 0; i < tabs.length; i++) {
            chain.findViewById(tabs[i]).performClick();
            Chain.until(() -> true);
            assertEquals(pages[i], pager.getCurrentItem());
            assertEquals(View.VISIBLE, chain.findViewById(lines[i]).getVisibility());
            // This checks the line of the next tab in the array, wrapping around. At i = 0 that is
            // line7, not yet chosen. At i = 1 it is line1. At i = 2 it is line4, which was shown
            // at i = 0 and must now be hidden again.
            assertEquals(View.INVISIBLE, chain.findViewById(lines[(i + 1) % lines.length]).getVisibility());
        }
    }

    @Test
    public void theInformationTabListsTheChainsRecordsSearchesThemAndOpensOne() {
        FragmentActivity chain = Chain.chain("5G应用");
        // The information page is used without tapping a tab. ri3 belongs to industry 1, so its
        // title must not appear.
        View page = Chain.page(chain, ChainInfomationFragment.class);
        Chain.until(() -> Chain.rows(page, R.id.fragment_chain_infomation_rvList) == 2);
        assertTrue(Chain.texts(page).contains("5G基站建设提速"));
        assertFalse(Chain.texts(page).contains("汽车产业资讯"));

        // 工厂 matches only ri2's title, so one row remains and row 0 is ri2.
        Chain.search(page, R.id.fragment_chain_infomation_et_search, "工厂");
        Chain.until(() -> Chain.rows(page, R.id.fragment_chain_infomation_rvList) == 1);
        Chain.tapRow(page, R.id.fragment_chain_infomation_rvList, 0);
        Activity info = Chain.follow(chain);
        assertEquals("ri2", info.getIntent().getStringExtra("id"));
        Chain.shows(info, "5G工厂示范");
        // The detail screen shows the record's source as well as its title.
        assertTrue(Backend.texts(info).contains("产业办"));
    }

    @Test
    public void theEnterpriseTabListsTheChainsEnterprisesAndOpensEachByItsCustomStatus() {
        FragmentActivity chain = Chain.chain("5G应用");
        chain.findViewById(R.id.activity_industry_chain_info_tv_text2).performClick();
        View page = Chain.page(chain, ChainEnterpriseFragment.class);
        // Only e1 and e2 belong to industry 25; e3 of chain 1 is left out.
        Chain.until(() -> Chain.rows(page, R.id.fragment_chain_enterprise_rvList) == 2);
        String shown = Chain.texts(page);
        assertTrue(shown, shown.contains("五星通信有限公司") && shown.contains("星链定制科技") && !shown.contains("汽车制造"));

        // Row 1 is e2, whose customStatus 1 opens the custom enterprise page. e1, with
        // customStatus 0, opens the profile further down.
        Chain.tapRow(page, R.id.fragment_chain_enterprise_rvList, 1);
        Activity custom = Chain.follow(chain);
        assertTrue(custom instanceof CustomEnterpriseInfoActivity);
        assertEquals("e2", custom.getIntent().getStringExtra("entId"));

        // The same enterprise page is searched again after the custom page was followed.
        Chain.search(page, R.id.fragment_chain_enterprise_et_search, "五星");
        Chain.until(() -> Chain.rows(page, R.id.fragment_chain_enterprise_rvList) == 1);
        Chain.tapRow(page, R.id.fragment_chain_enterprise_rvList, 0);
        Activity profile = Chain.follow(chain);
        assertTrue(profile instanceof ChainEnterpriseInfoActivity);
        assertEquals("e1", profile.getIntent().getStringExtra("entId"));
        // The profile receives both entId and entName as extras.
        assertEquals("五星通信有限公司", profile.getIntent().getStringExtra("entName"));
    }

    @Test
    public void theProjectTabShowsTheServersNewRecordsOnRefreshAndOpensOne() {
        FragmentActivity chain = Chain.chain("5G应用");
        chain.findViewById(R.id.activity_industry_chain_info_tv_text3).performClick();
        View page = Chain.page(chain, ChainProjectFragment.class);
        Chain.until(() -> Chain.texts(page).contains("5G产业园项目"));

        // This reloads the backend with mp2 placed before mp1 and an empty investment list. The
        // open page keeps its old list until autoRefresh makes it load again; after that there are
        // two rows, and mp2 is row 0.
        Backend.load(String.format(RECORDS.replace("\"majorProjects\":[", "\"majorProjects\":["
                + "{\"id\":\"mp2\",\"type\":\"11\",\"industryId\":\"25\",\"title\":\"5G融合应用项目\",\"source\":\"工信局\",\"readNum\":\"1\",\"updateTime\":\"1704758400000\",\"coverImg\":\"\",\"content\":\"<p>融合</p>\"},"), ""));
        ((SmartRefreshLayout) page.findViewById(R.id.fragment_chain_project_refreshLayout)).autoRefresh();
        Chain.until(() -> Chain.rows(page, R.id.fragment_chain_project_rvList) == 2);
        Chain.tapRow(page, R.id.fragment_chain_project_rvList, 0);
        Activity project = Chain.follow(chain);
        assertEquals("mp2", project.getIntent().getStringExtra("id"));
        Chain.shows(project, "5G融合应用项目");
    }

    @Test
    public void theMapTabShowsTheChainsLeadImage() {
        FragmentActivity chain = Chain.chain("5G应用");
        // tv_text4 opens the chain map tab. Its image view must load industry 25's lead image from
        // the industries records.
        chain.findViewById(R.id.activity_industry_chain_info_tv_text4).performClick();
        ImageView image = Chain.page(chain, ChainDoLinkFragment.class).findViewById(R.id.fragment_chain_dolink_iv_image);
        Chain.until(() -> Chain.imageUrl(image) != null);
        assertEquals(Backend.SERVER.imageRoot() + "upload/lead25.png", Chain.imageUrl(image));
    }

    @Test
    public void theSituationTabShowsTheChainsHtmlOrItsEmptyState() {
        FragmentActivity chain = Chain.chain("5G应用");
        chain.findViewById(R.id.activity_industry_chain_info_tv_text5).performClick();
        View page = Chain.page(chain, ChainCureentFragment.class);
        WebView web = page.findViewById(R.id.fragment_chain_current_webView);
        // The situation page receives industry 25's content HTML through loadDataWithBaseURL, and
        // its 暂无数据 text stays absent.
        Chain.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>5G产业运行良好</p>"));
        assertFalse(Chain.texts(page).contains("暂无数据"));

        // Only industry 25 has an industries record, so another chain's situation page shows 暂无数据
        // and hides ll_state2. That page is found without tapping its tab.
        FragmentActivity other = Chain.chain("汽车产业");
        View empty = Chain.page(other, ChainCureentFragment.class);
        Chain.until(() -> Chain.texts(empty).contains("暂无数据"));
        assertEquals(View.GONE, empty.findViewById(R.id.fragment_chain_information_ll_state2).getVisibility());
    }

    @Test
    public void theInvestmentTabLoadsItsNextPageOnLoadMoreAndOpensOne() {
        FragmentActivity chain = Chain.chain("5G应用");
        chain.findViewById(R.id.activity_industry_chain_info_tv_text6).performClick();
        View page = Chain.page(chain, ChainImportantFragment.class);
        // The first page holds 50 rows although 51 records match. autoLoadMore requests the next
        // page, which adds the remaining record for a total of 51.
        Chain.until(() -> Chain.rows(page, R.id.fragment_chain_important_rvList) == 50);
        ((SmartRefreshLayout) page.findViewById(R.id.fragment_chain_important_refreshLayout)).autoLoadMore();
        Chain.until(() -> Chain.rows(page, R.id.fragment_chain_important_rvList) == 51);

        // After the second page is appended, row 0 is still in1.
        Chain.tapRow(page, R.id.fragment_chain_important_rvList, 0);
        Activity news = Chain.follow(chain);
        assertEquals("in1", news.getIntent().getStringExtra("id"));
        Chain.shows(news, "招商动态1");
        assertTrue(Backend.texts(news).contains("招商局"));
    }

    @Test
    public void theStandingBookTabListsTheChainsBooksAndOpensOne() {
        FragmentActivity chain = Chain.chain("5G应用");
        chain.findViewById(R.id.activity_industry_chain_info_tv_text7).performClick();
        View page = Chain.page(chain, ChainStandingFragment.class);
        // sb2 belongs to industry 1, so one book remains.
        Chain.until(() -> Chain.rows(page, R.id.fragment_chain_standing_rvList) == 1);
        assertTrue(Chain.texts(page).contains("5G重点企业台账"));

        Chain.tapRow(page, R.id.fragment_chain_standing_rvList, 0);
        Activity book = Chain.follow(chain);
        assertEquals("sb1", book.getIntent().getStringExtra("id"));
        Chain.shows(book, "5G重点企业台账");
        // The book's content reaches the detail WebView through loadDataWithBaseURL. The title
        // wait before this line gives that load time to happen.
        WebView web = book.findViewById(R.id.activity_chain_standing_info_webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("台账内容"));
    }
}
