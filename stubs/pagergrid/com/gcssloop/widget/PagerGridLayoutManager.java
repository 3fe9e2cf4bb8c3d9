/*
 * Stand-in for gcssloop's pager-layoutmanager (com.gcssloop.widget.PagerGridLayoutManager), which no
 * registry serves for the support library. It lays the items out in pages of rows x columns cells
 * that fill the RecyclerView, page after page along the orientation (HORIZONTAL: side by side,
 * VERTICAL: one under the other), scrolls along that axis, and tells the PageListener the number of
 * pages and the page that is shown. A wrap_content size takes all the room given; with unlimited
 * height it takes rows times the first item's own height.
 */
package com.gcssloop.widget;

import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Every layout and scroll goes through fill, which scraps all attached views, lays out each item
 * whose cell meets the view at mOffset and recycles whatever scrap is left; mOffset is held
 * between 0 and (pages - 1) times the page length. Page counts and indexes reach the listener only
 * when they change, starting from -1 so the first layout with items reports both. With 2 rows, 3
 * columns and 13 items there are 3 pages; on 300-pixel pages the offset runs from 0 to 600, and
 * offset 450 rounds to page 2. PagerGridSnapHelper reads the package-private getters.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    private final int mRows;
    private final int mColumns;
    private final int mOrientation;
    private final int mOnePageSize;

    /** How far the pages are scrolled along the orientation, in pixels. */
    private int mOffset = 0;
    private int mLastPageCount = -1;
    private int mLastPageIndex = -1;
    private PageListener mPageListener;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
        mOrientation = orientation;
        mOnePageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED && state.getItemCount() > 0) {
            View child = recycler.getViewForPosition(0);
            int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / mColumns;
            child.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = mRows * child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            recycler.recycleView(child);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0 || getPageLength() <= 0) {
            removeAndRecycleAllViews(recycler);
            mOffset = 0;
            reportPageCount();
            return;
        }
        mOffset = Math.max(0, Math.min(mOffset, getMaxOffset()));
        fill(recycler);
        reportPageCount();
        reportPageIndex();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    /**
     * Towards the page of targetPosition.
     */
    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int distance = getPageOffset(targetPosition / mOnePageSize) - mOffset;
        if (distance == 0) {
            return null;
        }
        float direction = Math.signum(distance);
        return mOrientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getItemCount() == 0 || getPageLength() <= 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(mOffset + delta, getMaxOffset()));
        int consumed = target - mOffset;
        mOffset = target;
        fill(recycler);
        reportPageIndex();
        return consumed;
    }

    /**
     * Lays out the cells that can be seen at the current offset, and lets go of the others.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int usableWidth = getUsableWidth();
        int usableHeight = getUsableHeight();
        int cellWidth = usableWidth / mColumns;
        int cellHeight = usableHeight / mRows;
        for (int position = 0; position < getItemCount(); position++) {
            int page = position / mOnePageSize;
            int index = position % mOnePageSize;
            int left = getPaddingLeft() + (index % mColumns) * cellWidth;
            int top = getPaddingTop() + (index / mColumns) * cellHeight;
            if (mOrientation == HORIZONTAL) {
                left += page * usableWidth - mOffset;
            } else {
                top += page * usableHeight - mOffset;
            }
            if (left + cellWidth <= 0 || left >= getWidth() || top + cellHeight <= 0 || top >= getHeight()) {
                continue;
            }
            View view = recycler.getViewForPosition(position);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void reportPageCount() {
        int pageCount = getPageCount();
        if (pageCount != mLastPageCount) {
            mLastPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
    }

    private void reportPageIndex() {
        if (getItemCount() == 0 || getPageLength() <= 0) {
            return;
        }
        int pageIndex = getNearestPage();
        if (pageIndex != mLastPageIndex) {
            mLastPageIndex = pageIndex;
            if (mPageListener != null) {
                mPageListener.onPageSelect(pageIndex);
            }
        }
    }

    private int getUsableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getUsableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** The length of one page along the orientation. */
    int getPageLength() {
        return mOrientation == HORIZONTAL ? getUsableWidth() : getUsableHeight();
    }

    int getPageCount() {
        return (getItemCount() + mOnePageSize - 1) / mOnePageSize;
    }

    int getOnePageSize() {
        return mOnePageSize;
    }

    boolean isHorizontal() {
        return mOrientation == HORIZONTAL;
    }

    int getOffset() {
        return mOffset;
    }

    /** The offset at which the page starts. */
    int getPageOffset(int page) {
        return page * getPageLength();
    }

    /** The page that covers most of the view. */
    int getNearestPage() {
        return Math.round(mOffset / (float) getPageLength());
    }

    private int getMaxOffset() {
        return Math.max(0, getPageCount() - 1) * getPageLength();
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
