/*
 * Calls the app's presenters directly, with no screen, and collects their callbacks in a blocking
 * queue. setUp seeds one user, twelve work news and an empty enterpriseDemands list. Each test
 * attaches a local view class whose success method, like the shared showError, puts its result
 * into answers, and answer() takes the next item or fails after ten seconds. Every request is
 * followed by answer() before the next one, so each result is matched to the call that made it.
 */
package io.dcloud.H5007F8C6.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kear.mvp.base.BaseView;
import com.kear.mvp.utils.ExtendMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.mvp.addEnterpriseDemands.AddEnterpriseDemandsPresenter;
import io.dcloud.H5007F8C6.mvp.addEnterpriseDemands.AddEnterpriseDemandsView;
import io.dcloud.H5007F8C6.mvp.findMyCollections.FindMyCollectionsPresenter;
import io.dcloud.H5007F8C6.mvp.findMyCollections.FindMyCollectionsView;
import io.dcloud.H5007F8C6.mvp.queryAllEnterpriseDemands.QueryAllEnterpriseDemandsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllEnterpriseDemands.QueryAllEnterpriseDemandsView;
import io.dcloud.H5007F8C6.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllWorkNews.QueryAllWorkNewsView;
import io.dcloud.H5007F8C6.mvp.queryWorkNewsById.QueryWorkNewsByIdPresenter;
import io.dcloud.H5007F8C6.mvp.queryWorkNewsById.QueryWorkNewsByIdView;

/** The app's presenters, with the stored user's token, against the backend stand-in's state. */
@RunWith(RobolectricTestRunner.class)
public class PresentersOnStandInTest {

    /**
     * Capacity 4, and add throws when the queue is full; tests read after every call, so at most
     * one answer is waiting.
     */
    private final BlockingQueue<Object> answers = new ArrayBlockingQueue<>(4);

    /**
     * No-op loading hooks; showError adds an "error:" prefix so a failure can be told apart from a
     * string success such as "提交成功".
     */
    private abstract class Answers implements BaseView {
        public void showLoading(String msg) { }
        public void hideLoading() { }
        public void showError(String errorMsg) { answers.add("error:" + errorMsg); }
    }

    @Before
    public void setUp() {
        StringBuilder news = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            news.append(i == 1 ? "" : ",").append("{\"id\":\"n").append(i).append("\",\"title\":\"")
                    .append(i % 4 == 0 ? "园区新闻" : "工信动态").append(i).append("\",\"updateTime\":1706659200000}");
        }
        // The user's entCode and password are what loginAs is given; enterpriseDemands starts
        // empty, so any later row comes from the test.
        Backend.load("{\"users\":[{\"id\":\"u1\",\"userName\":\"qiye\",\"entCode\":\"E001\",\"password\":\"123456\","
                + "\"realName\":\"张三\",\"entId\":\"e1\",\"entName\":\"示例企业\",\"accountType\":\"1\"}],"
                + "\"workNews\":[" + news + "],\"enterpriseDemands\":[]}");
    }

    private Object answer() throws InterruptedException {
        // Waits up to 10 s; a callback that never comes fails the test instead of hanging it.
        Object answer = answers.poll(10, TimeUnit.SECONDS);
        if (answer == null) {
            throw new AssertionError("no answer");
        }
        return answer;
    }

    @SuppressWarnings("unchecked")
    private List<ExtendMap<String, Object>> workNews(String title, String pageNo) throws InterruptedException {
        QueryAllWorkNewsPresenter presenter = new QueryAllWorkNewsPresenter();
        class View extends Answers implements QueryAllWorkNewsView {
            public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> list) { answers.add(list); }
        }
        presenter.attachView(new View());
        // The page size is always "5" here.
        presenter.queryAllWorkNews(title, pageNo, "5");
        return (List<ExtendMap<String, Object>>) answer();
    }

    @Test
    public void aListPagesAndSearchesByTitle() throws Exception {
        // 12 records in pages of 5: page 1 holds 5 and page 3 holds 12 - 10 = 2.
        assertEquals(5, workNews("", "1").size());
        List<ExtendMap<String, Object>> last = workNews("", "3");
        assertEquals(2, last.size());
        List<ExtendMap<String, Object>> found = workNews("园区", "1");
        assertEquals(3, found.size());
        for (ExtendMap<String, Object> item : found) {
            assertTrue(item.getString("title").startsWith("园区新闻"));
        }
    }

    @Test
    public void aDetailIsFoundById() throws Exception {
        QueryWorkNewsByIdPresenter presenter = new QueryWorkNewsByIdPresenter();
        class View extends Answers implements QueryWorkNewsByIdView {
            public void queryAllWorkNewsSuccess(ExtendMap<String, Object> result) { answers.add(result); }
        }
        presenter.attachView(new View());
        // Record n8 has 8 % 4 == 0, so its title is 园区新闻8.
        presenter.queryWorkNewsById("n8");
        @SuppressWarnings("unchecked")
        ExtendMap<String, Object> item = (ExtendMap<String, Object>) answer();
        assertEquals("园区新闻8", item.getString("title"));
    }

    @Test
    public void anAddedRecordIsListedAfterwards() throws Exception {
        // Logs in first, so the add call is made with the stored user's token.
        Backend.loginAs("E001", "123456");
        AddEnterpriseDemandsPresenter add = new AddEnterpriseDemandsPresenter();
        class AddView extends Answers implements AddEnterpriseDemandsView {
            public void addEnterpriseDemandsSuccess(String msg) { answers.add(msg); }
        }
        add.attachView(new AddView());
        HashMap<String, Object> form = new HashMap<>();
        form.put("entName", "新增测试企业");
        form.put("appealpoint", "需要用地");
        add.addEnterpriseDemands(form);
        assertEquals("提交成功", answer());

        QueryAllEnterpriseDemandsPresenter list = new QueryAllEnterpriseDemandsPresenter();
        class ListView extends Answers implements QueryAllEnterpriseDemandsView {
            public void queryAllEnterpriseDemandsSuccess(List<ExtendMap<String, Object>> rows) { answers.add(rows); }
        }
        list.attachView(new ListView());
        // Searches for 新增, which is in the entName of the row just added; the list started empty,
        // so exactly that row comes back.
        list.queryAllEnterpriseDemands("新增", "1", "10");
        @SuppressWarnings("unchecked")
        List<ExtendMap<String, Object>> rows = (List<ExtendMap<String, Object>>) answer();
        assertEquals(1, rows.size());
        assertEquals("需要用地", rows.get(0).getString("appealpoint"));
    }

    @Test
    public void aCallThatNeedsATokenIsRefusedWithoutOne() throws Exception {
        // No loginAs is made here, so the call goes out without a token.
        FindMyCollectionsPresenter presenter = new FindMyCollectionsPresenter();
        class View extends Answers implements FindMyCollectionsView {
            public void findMyCollectionsSuccess(List<ExtendMap<String, Object>> list) { answers.add(list); }
        }
        presenter.attachView(new View());
        presenter.findMyCollections();
        // String.valueOf turns any answer into text, so an unexpected list still gives a readable
        // failure message.
        String answer = String.valueOf(answer());
        assertTrue(answer, answer.startsWith("error:") && answer.contains("签名错误"));
    }
}
