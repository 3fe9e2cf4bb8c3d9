/*
 * Stand-in for SmartRefreshLayout 1.1.x's com.scwang.smartrefresh.layout.api.RefreshLayout, the
 * handle the refresh and load-more callbacks receive. The callbacks only reach the layout view
 * itself through getLayout(), to post their work on it.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

public interface RefreshLayout {

    /**
     * The layout view itself.
     */
    @NonNull
    ViewGroup getLayout();
}
