/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView, a host map renderer that no
 * registry serves and that can't run here. It is a plain container without map tiles, holding the
 * views its BaiduMap puts on the map (markers, the InfoWindow), each laid out with its bottom
 * centre at its point.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final BaiduMap mBaiduMap = new BaiduMap(this);
    private final List<Marker> mMarkers = new ArrayList<>();
    private InfoWindow mInfoWindow;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    /** The map engine would resume drawing; there is none. */
    public void onResume() {
    }

    /** The map engine would pause drawing; there is none. */
    public void onPause() {
    }

    /** The map engine would free its resources; there is none. */
    public void onDestroy() {
    }

    void addMarker(Marker marker) {
        mMarkers.add(marker);
        addView(marker.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void showInfoWindow(InfoWindow infoWindow) {
        if (mInfoWindow != null) {
            removeView(mInfoWindow.view);
        }
        mInfoWindow = infoWindow;
        addView(infoWindow.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Marker marker : mMarkers) {
            place(marker.view, marker.getPosition(), 0);
        }
        if (mInfoWindow != null) {
            place(mInfoWindow.view, mInfoWindow.position, mInfoWindow.yOffset);
        }
    }

    /**
     * Lays the view out with its bottom centre at the point's pixel, yOffset lower.
     */
    private void place(View view, LatLng point, int yOffset) {
        double worldSize = 256 * Math.pow(2, mBaiduMap.mZoom) * getResources().getDisplayMetrics().density;
        int x = (int) Math.round(getWidth() / 2.0 + (mercatorX(point) - mercatorX(mBaiduMap.mTarget)) * worldSize);
        int y = (int) Math.round(getHeight() / 2.0 + (mercatorY(point) - mercatorY(mBaiduMap.mTarget)) * worldSize) + yOffset;
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        view.layout(x - width / 2, y - height, x - width / 2 + width, y);
    }

    /** Longitude as a share of the world's width, 0 to 1 from the west. */
    private static double mercatorX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    /** Latitude as a share of the world's height, 0 to 1 from the north (Web Mercator). */
    private static double mercatorY(LatLng point) {
        double lat = Math.toRadians(point.latitude);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }
}
