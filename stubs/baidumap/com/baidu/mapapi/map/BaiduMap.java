/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.BaiduMap, the map controller of a MapView.
 * The map engine (tiles) is a host service that can't run here, so no map is drawn; what the app
 * puts on the map is: each added marker's picture and the InfoWindow's view sit in the MapView at
 * their points (Web Mercator around the centre and zoom animateMapStatus set), a tap on a marker
 * goes to the OnMarkerClickListener, and the loaded callback is called once the MapView is on
 * screen.
 */
package com.baidu.mapapi.map;

import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    private final MapView mMapView;
    private OnMarkerClickListener mOnMarkerClickListener;
    LatLng mTarget = new LatLng(0, 0);
    float mZoom = 12f;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mMapView.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onMapLoaded();
                }
            }
        });
    }

    /**
     * Moves the map at once to the centre and zoom the update sets (what it leaves unset stays).
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) {
            mTarget = update.status.target;
        }
        if (update.status.zoom > 0) {
            mZoom = update.status.zoom;
        }
        mMapView.requestLayout();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * Puts a marker with the options' picture at its point.
     */
    public Marker addOverlay(MarkerOptions options) {
        ImageView view = new ImageView(mMapView.getContext());
        if (options.icon != null) {
            view.setImageResource(options.icon.resourceId);
        }
        final Marker marker = new Marker(options, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMarkerClickListener != null) {
                    mOnMarkerClickListener.onMarkerClick(marker);
                }
            }
        });
        mMapView.addMarker(marker);
        return marker;
    }

    /**
     * Shows the window's view on the map in place of the one shown before.
     */
    public void showInfoWindow(InfoWindow infoWindow) {
        mMapView.showInfoWindow(infoWindow);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
