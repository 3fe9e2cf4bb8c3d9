package io.dcloud.H5007F8C6.chain;


import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.dcloud.H5007F8C6.Backend;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.IndustryChainActivity;

/** The user's moves through the chain and expo screens: tap a tile, a tab, a row; follow the screen it opens. */
final class Chain {

    private Chain() {
    }

    /** Opens 产业链 as the home grid does and taps the chain's tile; the chain screen it starts. */
    static FragmentActivity chain(String tile) {
        return tapTile(Robolectric.buildActivity(IndustryChainActivity.class).setup().get(), tile);
    }

    /** Taps the chain's tile on the picker; the chain screen it starts. */
    static FragmentActivity tapTile(IndustryChainActivity chains, String tile) {
        for (int grid : new int[]{R.id.gridView1, R.id.gridView2, R.id.gridView3}) {
            AdapterView<?> view = chains.findViewById(grid);
            for (int i = 0; i < view.getChildCount(); i++) {
                if (tile.contentEquals(((TextView) view.getChildAt(i).findViewById(R.id.adapter_industry_chain_item_tv_text)).getText())) {
                    view.performItemClick(view.getChildAt(i), i, i);
                    return (FragmentActivity) follow(chains);
                }
            }
        }
        throw new AssertionError("no tile " + tile);
    }

    /** Builds and shows the screen the activity started last. */
    static Activity follow(Activity from) {
        return Backend.follow(from);
    }

    /** Lets the main looper's clock run (some pages load after a delay) until the condition holds. */
    static void until(Callable<Boolean> condition) {
        Backend.until(condition);
    }

    static void shows(Activity activity, String text) {
        until(() -> Backend.texts(activity).contains(text));
    }

    /** The view of the screen's page of this fragment class. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static int rows(View root, int listId) {
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The texts the page shows. */
    static String texts(View root) {
        return Backend.texts(root);
    }

    /** Taps the row at this position of the list. */
    static void tapRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Types into the search field and presses the keyboard's search key. */
    static void search(View root, int fieldId, String text) {
        EditText field = root.findViewById(fieldId);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The addresses the image views under the view load, in view order. */
    static List<String> imageUrls(View root) {
        List<String> urls = new ArrayList<>();
        if (root instanceof ImageView && imageUrl((ImageView) root) != null) {
            urls.add(imageUrl((ImageView) root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                urls.addAll(imageUrls(((ViewGroup) root).getChildAt(i)));
            }
        }
        return urls;
    }

    /** The address the image view's Glide request loads (null when none). */
    static String imageUrl(ImageView view) {
        Object request = view.getTag();
        if (request == null || !request.getClass().getName().startsWith("com.bumptech.glide")) {
            return null;
        }
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(request));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
