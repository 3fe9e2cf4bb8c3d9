/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's com.chad.library.adapter.base.BaseViewHolder:
 * the row holder BaseQuickAdapter passes to convert(). It finds the row's views by id (each looked
 * up once).
 */
package com.chad.library.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Marks the child view as clickable on its own, so a tap on it is not taken as a tap on the
     * row. (The app sets its own click listener on these views; it sets no child-click listener on
     * the adapter.)
     */
    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        getView(viewId).setClickable(true);
        return this;
    }
}
