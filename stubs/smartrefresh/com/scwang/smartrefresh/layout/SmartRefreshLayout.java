/*
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves for the support library. It holds its content view like a FrameLayout. Pulling the
 * content down from its top calls the OnRefreshListener, pulling up at its end calls the
 * OnLoadMoreListener, and autoRefresh()/autoLoadMore() do the same from code. finishRefresh() and
 * finishLoadMore() end that state, so the next pull is taken again. No header or footer is drawn.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    /**
     * Off until a load-more listener is set, unless setEnableLoadMore decided it first (as in the
     * library).
     */
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;

    private boolean mRefreshing = false;
    private boolean mLoading = false;

    /**
     * Finger distance a pull must reach to trigger.
     */
    private final float mTriggerDistance;
    private final int mTouchSlop;
    private float mDownY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int mPulling;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 100 * context.getResources().getDisplayMetrics().density;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    /**
     * Starts a refresh as a pull would. False when refresh is off, one is already running or no
     * listener is set.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading || mRefreshListener == null) {
            return false;
        }
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
        return true;
    }

    /**
     * Starts a load-more as a pull up would. False when load-more is off, one is already running
     * or no listener is set.
     */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mRefreshing || mLoading || mLoadMoreListener == null) {
            return false;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mPulling = pullDirection(ev.getY() - mDownY);
                break;
        }
        return mPulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == 0) {
                    mPulling = pullDirection(ev.getY() - mDownY);
                }
                break;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                if (mPulling > 0 && dy >= mTriggerDistance) {
                    autoRefresh();
                } else if (mPulling < 0 && -dy >= mTriggerDistance) {
                    autoLoadMore();
                }
                mPulling = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mPulling = 0;
                break;
        }
        return true;
    }

    /**
     * A pull down counts only when the content is at its top, a pull up only when it is at its end.
     */
    private int pullDirection(float dy) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
