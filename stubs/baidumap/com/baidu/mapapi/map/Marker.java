/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.Marker: a marker added to the map; a tap
 * on its picture in the MapView goes to BaiduMap's OnMarkerClickListener.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    private final LatLng position;
    private final Bundle extraInfo;
    final View view;

    Marker(MarkerOptions options, View view) {
        this.position = options.position;
        this.extraInfo = options.extraInfo;
        this.view = view;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
