/*
 * Runs one scenario over each of the home tab's three lists, workNews, noticeFiles and
 * productSales, each reached from its own link and opening its own detail screen. browse seeds
 * Backend with BANNERS plus 55 generated records of one collection, clicks the link on the home
 * tab, and builds the list screen from the started intent. It then goes through the first page,
 * load more, a search, a refresh with one more record, and opening a row. Each step waits on the
 * adapter's item count, which depends on the step before, so the order is fixed.
 */
package io.dcloud.H5007F8C6.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ActivityInfoActivity;
import io.dcloud.H5007F8C6.activity.MainActivity;
import io.dcloud.H5007F8C6.activity.MoreActivityActivity;
import io.dcloud.H5007F8C6.activity.MoreNotificationActivity;
import io.dcloud.H5007F8C6.activity.MoreWorkDynamicActivity;
import io.dcloud.H5007F8C6.activity.NotificationInfoActivity;
import io.dcloud.H5007F8C6.activity.WorkDynamicInfoActivity;
import io.dcloud.H5007F8C6.fragment.HomeTabFragment;

/** The three "更多" lists of the home tab (search, refresh, load more, open). */
@RunWith(RobolectricTestRunner.class)
public class MoreListsTest {

    /**
     * Opens the list from its "更多" link with 55 records on the stand-in, which pages them by 50,
     * then searches, refreshes and opens the first match.
     */
    private void browse(String collection, int moreLink, Class<? extends Activity> screen, Class<?> detail) {
        // The JSON prefix is kept so the same collection can be reseeded at the refresh step.
        String feed = "{" + HomeFeedTest.BANNERS + ",\"" + collection + "\":";
        Backend.load(feed + HomeFeedTest.feed("m", 55) + "}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                // Clicks the link inside the home tab's view; the click starts the list screen.
                f.getView().findViewById(moreLink).performClick();
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so the list screen gets whatever extras the link set.
        Activity more = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = more.findViewById(R.id.refreshLayout);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 50);
        // The trailing newline pins the match to the whole title m标题1, which is also a prefix of
        // m标题10 to m标题19.
        assertTrue(Backend.texts(more).contains("m标题1\n"));

        // Loading more adds the remaining 5 records, so 50 becomes 55.
        assertTrue(refresh.autoLoadMore());
        idle(500);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 55);

        // 标题5, 标题50 … 标题55
        EditText search = more.findViewById(R.id.etSearch);
        search.setText("标题5");
        // The search runs on the keyboard's search action; setting the text alone does not trigger
        // it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 7 = m标题5 plus m标题50 to m标题55.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertTrue(Backend.texts(more).contains("m标题50\n"));

        // Reseeds with 56 records, so m标题56 also matches; the refresh keeps the search text and
        // the count rises to 8.
        Backend.load(feed + HomeFeedTest.feed("m", 56) + "}");
        assertTrue(refresh.autoRefresh());
        idle(500);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 8);

        // Position 0 is m标题5 and position 1 is m标题50, so the detail gets id m50.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(more).getNextStartedActivity();
        assertEquals(detail.getName(), opened.getComponent().getClassName());
        assertEquals("m50", opened.getStringExtra("id"));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void workNewsCanBeSearchedRefreshedPagedAndOpened() {
        browse("workNews", R.id.fragment_home_tab_tv_dynamic_more, MoreWorkDynamicActivity.class, WorkDynamicInfoActivity.class);
    }

    @Test
    public void noticesCanBeSearchedRefreshedPagedAndOpened() {
        browse("noticeFiles", R.id.fragment_home_tab_tv_notification_more, MoreNotificationActivity.class, NotificationInfoActivity.class);
    }

    @Test
    public void activitiesCanBeSearchedRefreshedPagedAndOpened() {
        browse("productSales", R.id.fragment_home_tab_tv_activity_more, MoreActivityActivity.class, ActivityInfoActivity.class);
    }
}
