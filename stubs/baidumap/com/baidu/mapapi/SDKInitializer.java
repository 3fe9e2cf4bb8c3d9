/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.SDKInitializer, a host map service (native
 * renderer and tile server) that no registry serves and that can't run here. There is no engine to
 * start, so both calls have nothing to do.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
