/*
 * Stand-in for zyyoona7's WheelView (com.zyyoona7.wheel.WheelView), which no registry serves for
 * the support library. It shows its items (their toString()) as a vertical wheel with the selected
 * one in the middle row between two lines. Dragging turns it and the release settles on the nearest
 * item, a tap on a row above or below selects that row, and setSelectedItemPosition selects from
 * code; each change of selection is reported to the OnItemSelectedListener. setData shows a new
 * list with its first item selected.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    /** Rows shown: the selected one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;
    private final int mItemHeight;
    private List<T> mDataList = new ArrayList<>();
    private int mSelectedItemPosition = 0;
    private Typeface mTypeface = Typeface.DEFAULT;
    private boolean mIsBoldForSelectedItem = false;
    private OnItemSelectedListener<T> mOnItemSelectedListener;

    /** How far the wheel is turned, in pixels from the first item. */
    private float mScrollOffsetY = 0;
    private float mDownY;
    private float mDownOffsetY;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // The attribute set goes only to View here, so wheel attributes set in layout XML (text
        // size, colours, visible count and so on) have no effect in this stub, unlike the library,
        // which reads them from its styled attributes.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (mPaint.getFontSpacing() + 20 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTypeface(Typeface typeface, boolean isBoldForSelectedItem) {
        mTypeface = typeface;
        mIsBoldForSelectedItem = isBoldForSelectedItem;
        invalidate();
    }

    public void setData(List<T> dataList) {
        mDataList = dataList == null ? new ArrayList<T>() : dataList;
        mSelectedItemPosition = 0;
        mScrollOffsetY = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Selects the item at position (ignored when out of range). The wheel turns there at once.
     */
    public void setSelectedItemPosition(int position, boolean isSmoothScroll) {
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        // The isSmoothScroll flag is ignored in this stub, and the wheel jumps straight to the
        // position whichever value is passed, unlike the library, where true animates the turn to
        // the new item.
        select(position);
    }

    private void select(int position) {
        mScrollOffsetY = position * mItemHeight;
        invalidate();
        if (position != mSelectedItemPosition) {
            mSelectedItemPosition = position;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, mDataList.get(position), position);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        for (T item : mDataList) {
            width = Math.max(width, (int) mPaint.measureText(String.valueOf(item)) + getPaddingLeft() + getPaddingRight());
        }
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);

        float textOffset = -(mPaint.ascent() + mPaint.descent()) / 2f;
        int nearest = Math.round(mScrollOffsetY / mItemHeight);
        for (int i = nearest - VISIBLE_ITEMS / 2 - 1; i <= nearest + VISIBLE_ITEMS / 2 + 1; i++) {
            if (i < 0 || i >= mDataList.size()) {
                continue;
            }
            float y = centerY + i * mItemHeight - mScrollOffsetY;
            boolean selected = i == nearest;
            mPaint.setColor(selected ? 0xFF313131 : 0xFF999999);
            mPaint.setTypeface(selected && mIsBoldForSelectedItem ? Typeface.create(mTypeface, Typeface.BOLD) : mTypeface);
            canvas.drawText(String.valueOf(mDataList.get(i)), centerX, y + textOffset, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownY = event.getY();
                mDownOffsetY = mScrollOffsetY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    float max = (mDataList.size() - 1) * mItemHeight;
                    mScrollOffsetY = Math.max(0, Math.min(max, mDownOffsetY - dy));
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                int position;
                if (mDragging) {
                    position = Math.round(mScrollOffsetY / mItemHeight);
                } else {
                    // a tap: the row under the finger
                    float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
                    position = mSelectedItemPosition + Math.round((event.getY() - centerY) / mItemHeight);
                    position = Math.max(0, Math.min(mDataList.size() - 1, position));
                    performClick();
                }
                select(position);
                break;
            case MotionEvent.ACTION_CANCEL:
                select(mSelectedItemPosition);
                break;
        }
        return true;
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
