/*
 * Stand-in for gcssloop's pager-layoutmanager (com.gcssloop.widget.PagerGridSnapHelper): makes a
 * RecyclerView laid out by PagerGridLayoutManager stop on whole pages. A fling moves one page in its
 * direction; a drag that is let go settles on the page that covers most of the view.
 */
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

public class PagerGridSnapHelper extends SnapHelper {

    public PagerGridSnapHelper() {
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] distance = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            int page = manager.getPosition(targetView) / manager.getOnePageSize();
            int delta = manager.getPageOffset(page) - manager.getOffset();
            distance[manager.isHorizontal() ? 0 : 1] = delta;
        }
        return distance;
    }

    /**
     * Any shown item of the page that covers most of the view.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        if (manager.getPageLength() <= 0) {
            return null;
        }
        int page = manager.getNearestPage();
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (manager.getPosition(child) / manager.getOnePageSize() == page) {
                return child;
            }
        }
        return null;
    }

    /**
     * The first item of the page after (forward fling) or of the page under (backward fling) the
     * start of the view.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        if (manager.getItemCount() == 0 || manager.getPageLength() <= 0) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = manager.isHorizontal() ? velocityX : velocityY;
        int page = manager.getOffset() / manager.getPageLength();
        if (velocity > 0) {
            page++;
        }
        page = Math.max(0, Math.min(page, manager.getPageCount() - 1));
        return page * manager.getOnePageSize();
    }
}
