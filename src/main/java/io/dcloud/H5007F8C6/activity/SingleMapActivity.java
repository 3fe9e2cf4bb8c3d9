/*
 * Shows one enterprise location on a Baidu map, with an info window that carries the name, a
 * navigation action and a details link. initView reads entId, entName, customStatus, lat and lon
 * from the intent extras, then initBDMap centres the map on that point and attaches the info
 * window. onResume, onPause and onDestroy are forwarded to the MapView so its drawing follows the
 * activity lifecycle. Once the map has loaded, onMapLoaded applies the zoom level again.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.view.MapNavDialog;

/**
 * description：单个显示地址的界面
 */
public class SingleMapActivity extends BaseActivity implements BaiduMap.OnMapLoadedCallback {

    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Holds the latest status sent to the map; onMapLoaded replaces it.
     */
    MapStatus mMapStatus;
    private BaiduMap mBaiduMap;
    private String entName;
    private String entId;
    private String customStatus;
    private double lat;
    private double lon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //唤醒地图事件
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停绘制地图事件
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mMapView.onDestroy();
    }

    @Override
    public void initView() {
        Bundle bundle=getIntent().getExtras();
        entId=bundle.getString("entId");
        entName=bundle.getString("entName");
        customStatus=bundle.getString("customStatus");
        // getDouble returns 0.0 for a missing key, which would put the point at latitude 0,
        // longitude 0.
        lat = bundle.getDouble("lat");
        lon = bundle.getDouble("lon");
        setToolbar(toolbar, tvTitle, entName);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        initBDMap();
    }

    private void initBDMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        mMapStatus = new MapStatus.Builder()
                .target(new LatLng(lat, lon))
                .zoom(13.302568f)
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        // 地图Marker覆盖物的经纬度
        LatLng ll = new LatLng(lat, lon);
        // The info window's content is inflated without a parent and shown directly on the map.
        View markerView = LayoutInflater.from(this).inflate(R.layout.view_map_marker, null);
        ImageView ivLocation = markerView.findViewById(R.id.view_map_market_iv_location);
        ivLocation.setVisibility(View.VISIBLE);
        TextView tvEntName=markerView.findViewById(R.id.view_map_market_tv_ent_name);
        tvEntName.setText(entName);
        TextView tvGoto=markerView.findViewById(R.id.view_map_market_tv_goto);
        // The navigation dialog's origin is the application-wide current latitude and longitude,
        // and its destination is this enterprise.
        tvGoto.setOnClickListener(v->{
            MapNavDialog dialog = new MapNavDialog(this);
            dialog.setOri("当前位置",CSGXApplication.curLatitude,CSGXApplication.curLongitude);
            dialog.setDes(entName,lat,lon);
            dialog.show();
        });
        TextView tvInfo=markerView.findViewById(R.id.view_map_market_tv_info);
        tvInfo.setOnClickListener(view -> {
            Bundle bundle=new Bundle();
            bundle.putString("entId",entId);
            bundle.putString("entName",entName);
            // Null or "0" opens the chain enterprise info screen, and any other value opens the
            // custom one, the same rule the enterprise list screen uses.
            if(customStatus==null ||customStatus.equals("0")){
                forward(ChainEnterpriseInfoActivity.class,bundle);
            }else {
                forward(CustomEnterpriseInfoActivity.class,bundle);
            }
        });

        // 将InfoWindow设置到地图
        InfoWindow mInfoWindow = new InfoWindow(markerView, ll, -40);
        // -40 is passed as the window's vertical offset from the point.
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    public void onMapLoaded() {
        // This status sets only the zoom, to the same 13.302568 level used in initBDMap.
        mMapStatus = new MapStatus.Builder()
                .zoom(13.302568f)
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }
}
