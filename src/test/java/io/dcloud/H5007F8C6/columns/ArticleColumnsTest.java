/*
 * Drives the article-type columns of the all-columns grid under Robolectric. Each test loads a
 * JSON data set into Backend and opens a column by its tile number with Screens.tile. It then
 * lists the records, searches and taps a row, and follows the started activity to check the detail
 * screen's class and text. setUp runs before every test: it loads an empty data set and stores a
 * fresh T_User, so no records or login carry over from one test to the next. The article helper
 * builds most of the JSON records these tests load.
 */
package io.dcloud.H5007F8C6.columns;

import static io.dcloud.H5007F8C6.columns.Screens.follow;
import static io.dcloud.H5007F8C6.columns.Screens.page;
import static io.dcloud.H5007F8C6.columns.Screens.rows;
import static io.dcloud.H5007F8C6.columns.Screens.search;
import static io.dcloud.H5007F8C6.columns.Screens.shows;
import static io.dcloud.H5007F8C6.columns.Screens.tapRow;
import static io.dcloud.H5007F8C6.columns.Screens.tile;
import static io.dcloud.H5007F8C6.columns.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.AreaCountyIndustrialActivity;
import io.dcloud.H5007F8C6.activity.ExampleEnterpriseActivity;
import io.dcloud.H5007F8C6.activity.RDDemandBaseActivity;
import io.dcloud.H5007F8C6.activity.TechnologyScreenActivity;
import io.dcloud.H5007F8C6.activity.UniversalInfoActivity;
import io.dcloud.H5007F8C6.fragment.areaCountyPark.AreaCountyIndustrialFragment;
import io.dcloud.H5007F8C6.fragment.areaCountyPark.TheParkTourFragment;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.system.DbUserData;

/** The article columns of "全部栏目" — list, search, refresh, more, and the record's page. */
@RunWith(RobolectricTestRunner.class)
public class ArticleColumnsTest {

    /**
     * Builds one JSON record by plain concatenation, so id, type and title must not contain quotes
     * or backslashes. about and remark reuse the title with fixed suffixes, and source and content
     * are the same for every record: article("p1", "1", "产业扶持政策") yields title 产业扶持政策, about
     * 产业扶持政策简介 and remark 产业扶持政策摘要.
     */
    private static String article(String id, String type, String title) {
        return "{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"title\":\"" + title + "\",\"about\":\"" + title
                + "简介\",\"remark\":\"" + title + "摘要\",\"source\":\"市工信局\",\"content\":\"<p>正文</p>\","
                + "\"createTime\":1704067200000,\"updateTime\":1704067200000}";
    }

    @Before
    public void setUp() {
        // Each test begins from an empty data set, and any test that needs records loads its own
        // set over it.
        Backend.load("{}");
        DbUserData.setT_user(new T_User()); // a new user, not logged in (the stored user outlives a test)
    }

    @Test
    public void policiesOfEachTypeOpenTheirDocument() {
        // Two of the three policies have type "1" and one has type "3". The page chosen below by
        // piType 0 is expected to list exactly two rows, so this test relies on the two type-"1"
        // records landing there.
        Backend.load("{\"policies\":[" + article("p1", "1", "产业扶持政策") + "," + article("p2", "3", "园区管理法规")
                + "," + article("p3", "1", "技改补贴办法") + "]}");
        Activity policies = tile(11);
        shows(policies, "园区管理法规");
        Screens.click(policies, R.id.activity_policy_info_tv_text1);
        // The page is chosen by its fragment's arguments rather than by position, here the
        // fragment whose piType argument is 0.
        View first = page(policies, f -> f.getArguments().getInt("piType") == 0);
        until(() -> rows(first, R.id.recyclerView) == 2);
        // Only 技改补贴办法 contains 技改, so of the two rows one is expected to remain.
        search(first, R.id.etSearch, "技改");
        until(() -> rows(first, R.id.recyclerView) == 1);
        tapRow(first, R.id.recyclerView, 0);
        Activity doc = follow(policies);
        assertTrue(doc instanceof ExampleEnterpriseActivity);
        shows(doc, "技改补贴办法");
        // 市工信局 is the fixed source that article gives every record, so its presence shows the
        // detail renders the source field and not just the title.
        assertTrue(Backend.texts(doc).contains("市工信局"));
    }

    @Test
    public void countiesAndParksOpenTheirIntroductions() {
        // Each county or park record is an article with a countyName field spliced in. The quoted
        // key "title" occurs once in an article record, so each replace adds exactly one field.
        Backend.load("{\"countyIndustrials\":[" + article("c1", "13", "县域产业").replace("\"title\"", "\"countyName\":\"望城区\",\"title\"")
                + "," + article("c2", "13", "县域产业二").replace("\"title\"", "\"countyName\":\"浏阳市\",\"title\"") + "],"
                + "\"parkTours\":[" + article("t1", "14", "园区风光").replace("\"title\"", "\"countyName\":\"经开区\",\"title\"") + "]}");
        Activity parks = tile(12);
        View counties = page(parks, f -> f instanceof AreaCountyIndustrialFragment);
        until(() -> rows(counties, R.id.recyclerView) == 2);
        // Neither title contains 浏阳, so the single remaining row can only be the record whose
        // countyName is 浏阳市.
        search(counties, R.id.etSearch, "浏阳");
        until(() -> rows(counties, R.id.recyclerView) == 1);
        tapRow(counties, R.id.recyclerView, 0);
        Activity county = follow(parks);
        assertTrue(county instanceof AreaCountyIndustrialActivity);
        shows(county, "浏阳市");

        // The second tab switches the pager to the park-tour page. Its single row is tapped
        // without first checking the row count.
        Screens.click(parks, R.id.activity_area_county_park_tv_text2);
        View tours = page(parks, f -> f instanceof TheParkTourFragment);
        tapRow(tours, R.id.recyclerView, 0);
        shows(follow(parks), "经开区");
    }

    @Test
    public void researchDockingShowsAchievementsAndNeedsWithTheirPages() {
        // Achievements (cstads) and needs (needDatabase) carry only id, title, remark and content,
        // not the full article shape.
        Backend.load("{\"cstads\":[{\"id\":\"s1\",\"title\":\"激光焊接成果\",\"remark\":\"成果摘要\",\"content\":\"<p>x</p>\"}],"
                + "\"needDatabase\":[{\"id\":\"n1\",\"title\":\"电机控制需求\",\"remark\":\"需求摘要\",\"content\":\"<p>y</p>\"}]}");
        Activity docking = tile(14);
        shows(docking, "激光焊接成果");
        // The needs list already holds its one row in recyclerView2, even though its title is
        // absent from the screen's texts checked on the next line.
        until(() -> rows(Screens.root(docking), R.id.recyclerView2) == 1);
        assertFalse(Backend.texts(docking).contains("电机控制需求")); // "技术成果" is the list shown first
        tapRow(docking, R.id.recyclerView, 0);
        Activity achievement = follow(docking);
        assertTrue(achievement instanceof TechnologyScreenActivity);
        shows(achievement, "成果摘要");

        // Switching the tab swaps which list is shown: afterwards the need's title is among the
        // texts and the achievement's title is not.
        Screens.click(docking, R.id.activity_production_research_docking_tv_switch2);
        shows(docking, "电机控制需求");
        assertFalse(Backend.texts(docking).contains("激光焊接成果"));
        tapRow(docking, R.id.recyclerView2, 0);
        Activity need = follow(docking);
        assertTrue(need instanceof RDDemandBaseActivity);
        shows(need, "需求摘要");
    }

    @Test
    public void researchDockingSearchedBeforeItsListsArriveShowsEachRecordOnce() {
        Backend.load("{\"cstads\":[{\"id\":\"s1\",\"title\":\"激光焊接成果\"}],\"needDatabase\":[{\"id\":\"n1\",\"title\":\"电机控制需求\"}]}");
        Activity docking = tile(14);
        // The empty search is issued before Backend.answerAll, and each list must then end with
        // exactly one row. The results of the search and of the initial load therefore must not
        // both be added to a list.
        search(docking, R.id.etSearch, "");
        Backend.answerAll();
        assertEquals(1, rows(Screens.root(docking), R.id.recyclerView));
        assertEquals(1, rows(Screens.root(docking), R.id.recyclerView2));
    }

    @Test
    public void aiManufacturingTabsListEnterprisesPapersAndProjects() {
        // The enterprises differ in reserved ("1" against "0"), and only e1 carries customStatus.
        // The test expects only e1 on the opening page.
        Backend.load("{\"enterprises\":[{\"id\":\"e1\",\"entId\":\"e1\",\"entName\":\"智造示范企业\",\"reserved\":\"1\",\"customStatus\":\"0\"},"
                + "{\"id\":\"e2\",\"entId\":\"e2\",\"entName\":\"普通企业\",\"reserved\":\"0\"}],"
                + "\"policyPapers\":[" + article("pp1", "9", "智能制造文件") + "],"
                + "\"imInformation\":[" + article("im1", "10", "工业互联网项目") + "]}");
        Activity ai = tile(16);
        shows(ai, "智造示范企业");
        assertFalse(Backend.texts(ai).contains("普通企业"));
        // aiType 1 selects the papers page and aiType 2 the projects page; both lists use
        // recy_view rather than recyclerView.
        View papers = page(ai, f -> f.getArguments().getInt("aiType") == 1);
        tapRow(papers, R.id.recy_view, 0);
        Activity paper = follow(ai);
        assertTrue(paper instanceof ExampleEnterpriseActivity);
        shows(paper, "智能制造文件");
        View projects = page(ai, f -> f.getArguments().getInt("aiType") == 2);
        tapRow(projects, R.id.recy_view, 0);
        shows(follow(ai), "工业互联网项目");
    }

    @Test
    public void blueprintsPageOnLoadMoreRefreshAndOpenTheBlueprint() {
        // Twenty-one blueprints are joined with a comma before every record except the first (i ==
        // 1), giving b1 to b21.
        StringBuilder many = new StringBuilder("{\"blueprints\":[");
        for (int i = 1; i <= 21; i++) {
            many.append(i > 1 ? "," : "").append(article("b" + i, "6", "蓝图" + i + "号"));
        }
        Backend.load(many.append("]}").toString());
        Activity blueprints = tile(17);
        View root = Screens.root(blueprints);
        // The first load is expected to show 20 of the 21 records, and load-more adds the one left
        // over, so the test relies on a page size of 20.
        until(() -> rows(root, R.id.rvBlueprint) == 20);
        SmartRefreshLayout refresh = blueprints.findViewById(R.id.refreshLayout);
        // SmartRefreshLayout's autoLoadMore and autoRefresh return whether the action was started.
        // Asserting true ensures the later row count comes from the triggered load.
        assertTrue(refresh.autoLoadMore());
        until(() -> rows(root, R.id.rvBlueprint) == 21);
        // A refresh is expected to drop back to the first page of 20 rows.
        assertTrue(refresh.autoRefresh());
        until(() -> rows(root, R.id.rvBlueprint) == 20);
        // Among 蓝图1号 to 蓝图21号, only 蓝图21号 contains 21号, so one row remains.
        search(blueprints, R.id.etSearch, "21号");
        until(() -> rows(root, R.id.rvBlueprint) == 1);
        tapRow(blueprints, R.id.rvBlueprint, 0);
        Activity blueprint = follow(blueprints);
        assertTrue(blueprint instanceof UniversalInfoActivity);
        shows(blueprint, "蓝图21号");
        // 规划蓝图 is not in the record, so it is a label the detail screen supplies for this column.
        assertTrue(Backend.texts(blueprint).contains("规划蓝图"));
    }

    @Test
    public void decisionReferenceListsAndOpensTheReference() {
        Backend.load("{\"referenceMessages\":[" + article("r1", "15", "产业发展参考") + "," + article("r2", "15", "市场分析") + "]}");
        Activity references = tile(18);
        shows(references, "产业发展参考");
        search(references, R.id.etSearch, "市场");
        until(() -> rows(Screens.root(references), R.id.recyclerView) == 1);
        tapRow(references, R.id.recyclerView, 0);
        Activity reference = follow(references);
        shows(reference, "市场分析");
        // 决策参考 appears in no record, so it is the detail screen's own label for references.
        assertTrue(Backend.texts(reference).contains("决策参考"));
    }
}
