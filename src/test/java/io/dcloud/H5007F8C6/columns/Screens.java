package io.dcloud.H5007F8C6.columns;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;
import java.util.function.Predicate;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.HomeAllColumnActivity;

/** The user's moves through the all-columns screens: tap a tile, a row, a tab; follow the screen it opens. */
final class Screens {

    private Screens() {
    }

    /** Opens "全部栏目" and taps the tile at this position; the screen it starts, shown. */
    static Activity tile(int position) {
        return open(tapTile(position));
    }

    /** Opens "全部栏目" and taps the tile at this position; the intent it starts. */
    static Intent tapTile(int position) {
        HomeAllColumnActivity all = Robolectric.buildActivity(HomeAllColumnActivity.class).setup().get();
        AbsListView grid = all.findViewById(R.id.nsGridView);
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(all).getNextStartedActivity();
    }

    /** Builds and shows the screen the activity started last. */
    static Activity follow(Activity from) {
        return Backend.follow(from);
    }

    static Activity open(Intent intent) {
        return Backend.open(intent);
    }

    /** Lets the main looper's clock run (the screens post their first loads with a delay) until the condition holds. */
    static void until(Callable<Boolean> condition) {
        Backend.until(condition);
    }

    /** Waits until the screen shows this text. */
    static void shows(Activity activity, String text) {
        until(() -> Backend.texts(activity).contains(text));
    }

    /** The view of the screen's page (fragment) that matches, e.g. by its arguments. */
    static View page(Activity activity, Predicate<Fragment> which) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (which.test(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no such page");
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Taps the row at this position of the list. */
    static void tapRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static void tapRow(Activity activity, int listId, int position) {
        tapRow(root(activity), listId, position);
    }

    /** The number of rows the list shows. */
    static int rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list.getAdapter().getItemCount();
    }

    /** Types into the search field and presses the keyboard's search key. */
    static void search(View root, int fieldId, String text) {
        EditText field = root.findViewById(fieldId);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static void search(Activity activity, int fieldId, String text) {
        search(root(activity), fieldId, text);
    }

    /**
     * Taps the view. ButterKnife's click debouncer re-enables clicks in a posted runnable, which
     * the idle runs (a dropped one would swallow the next test's taps).
     */
    static void click(Activity activity, int viewId) {
        click(activity.findViewById(viewId));
    }

    static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
