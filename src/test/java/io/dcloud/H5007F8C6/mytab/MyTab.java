package io.dcloud.H5007F8C6.mytab;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.MainActivity;

/** The user's moves on the My tab: open it in the main screen, tap its rows, follow the screens they open. */
final class MyTab {

    /**
     * Records every test needs: the home tab (page 0, built with the others) reads its two banners;
     * u1 is an enterprise account (accountType 1), u2 a personal one.
     */
    static final String BASE = "\"banners\":[{\"id\":\"b1\",\"site\":1,\"banner\":\"b1.png\"},"
            + "{\"id\":\"b8\",\"site\":8,\"title\":\"滚动\",\"linkModel\":2,\"link\":\"\"}],"
            + "\"users\":[{\"id\":\"u1\",\"entCode\":\"E001\",\"mobile\":\"13800000001\",\"password\":\"123456\","
            + "\"realName\":\"张三\",\"entName\":\"示例企业\",\"accountType\":\"1\"},"
            + "{\"id\":\"u2\",\"entCode\":\"E002\",\"mobile\":\"13800000002\",\"password\":\"123456\","
            + "\"realName\":\"李四\",\"entName\":\"\",\"accountType\":\"3\"}]";

    /**
     * The stand-in's app version equal to the installed one (0 when the test sets none), so the My
     * tab's version check answers and offers no update.
     */
    static final String NO_UPDATE = ",\"appVersions\":[{\"id\":\"v0\",\"type\":\"1\",\"version\":0,\"status\":\"0\","
            + "\"content\":\"\",\"downloadLink\":\"\"}]";

    private MyTab() {
    }

    /** The main screen with its fifth tab ("我的") chosen. */
    static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_bottom_rl_tab5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Runs what the last taps left on the main looper. ButterKnife's click debouncing re-enables all
     * clicks (a static flag) from a runnable it posts there; a test that ends before it runs would
     * leave the next test's taps unanswered.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and builds the screen it started. */
    static Activity tap(Activity from, int viewId) {
        View view = from.findViewById(viewId);
        assertNotNull(view);
        view.performClick();
        return follow(from);
    }

    static Activity follow(Activity from) {
        return Backend.follow(from);
    }

    /** Lets the main looper's clock run (some screens post their setup with a delay) until the condition holds. */
    static void until(Callable<Boolean> condition) {
        Backend.until(condition);
    }

    /** The row's view at this position of the list, once laid out. */
    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter().getItemCount();
    }
}
