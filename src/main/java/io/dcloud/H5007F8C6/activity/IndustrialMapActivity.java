/*
 * Shows enterprise locations as markers on a Baidu map and lets the user search enterprises by
 * name. initData attaches both presenters and requests the location list, and
 * entLocationListSuccess turns each point into a marker that carries entId, entName and
 * customStatus in its extra bundle. Tapping a marker reads that bundle back, and showEntInfo opens
 * an info window with a navigation dialog and a detail link that ends in openEnterprise. A
 * submitted search calls findEntByName, and findEntByNameSuccess refills searchList and shows the
 * result list. Each request sends a timestamp together with the MD5 sign of that same string.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.kear.mvp.utils.ResponseParse;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.MapSearchResultAdapter;
import io.dcloud.H5007F8C6.bean.MapDataBean;
import io.dcloud.H5007F8C6.mvp.entLocationList.EntLocationListPresenter;
import io.dcloud.H5007F8C6.mvp.entLocationList.EntLocationListView;
import io.dcloud.H5007F8C6.mvp.findEntByName.FindEntByNamePresenter;
import io.dcloud.H5007F8C6.mvp.findEntByName.FindEntByNameView;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.view.MapNavDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * description：工业地图。入驻企业的位置点显示为地图标注，点击标注弹出企业名、导航和详情；
 * 按企业名称检索，结果列表点击进入单个企业的地图页。
 */
public class IndustrialMapActivity extends BaseActivity implements EntLocationListView, FindEntByNameView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Taken from mMapView in initView, and used afterwards for the camera, the marker listener,
     * overlays and info windows.
     */
    private BaiduMap mBaiduMap;
    EntLocationListPresenter entLocationListPresenter;
    FindEntByNamePresenter findEntByNamePresenter;
    MapSearchResultAdapter mapSearchResultAdapter;
    /**
     * The adapter was built on this exact list, so results are copied into it in place and the
     * reference is never replaced.
     */
    private List<ExtendMap<String, Object>> searchList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industrial_map;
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
        setToolbar(toolbar, tvTitle, "工业地图");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The centre is read once here from the application's stored coordinates at zoom 11, so a
        // later change to those values does not move the map.
        mBaiduMap = mMapView.getMap();
        // 以当前位置为中心
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(new LatLng(CSGXApplication.curLatitude, CSGXApplication.curLongitude))
                .zoom(11f)
                .build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
        // 点击标注：弹出该企业的信息窗
        mBaiduMap.setOnMarkerClickListener(marker -> {
            // The keys read here must match the ones written in entLocationListSuccess, or the
            // window shows null values.
            Bundle info = marker.getExtraInfo();
            showEntInfo(marker.getPosition(), info.getString("entId"), info.getString("entName"), info.getString("customStatus"));
            // Returning true marks the tap as handled.
            return true;
        });

        // 检索结果列表，检索前隐藏
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mapSearchResultAdapter = new MapSearchResultAdapter(this, searchList);
        recyclerView.setAdapter(mapSearchResultAdapter);
        // Stays hidden until the first search reply arrives.
        recyclerView.setVisibility(View.GONE);

        // 搜索
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other actions return false so the
                // editor keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    String entName = etSearch.getText().toString();
                    // An empty query sends no request and only hides the list; searchList keeps
                    // its previous contents.
                    if (TextUtils.isEmpty(entName)) {
                        // 清空检索词回到地图
                        recyclerView.setVisibility(View.GONE);
                        return true;
                    }
                    // The same timestamp string is sent and signed, and page "1" with size "50"
                    // asks for at most the first 50 matches.
                    String timeStamp = "" + System.currentTimeMillis();
                    findEntByNamePresenter.findEntByName(entName, "1", "50", timeStamp, getSign(timeStamp));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findEntByNamePresenter = new FindEntByNamePresenter();
        findEntByNamePresenter.attachView(this);

        entLocationListPresenter = new EntLocationListPresenter();
        entLocationListPresenter.attachView(this);
        String timeStamp = "" + System.currentTimeMillis();
        entLocationListPresenter.entLocationList(getSign(timeStamp), timeStamp);
    }

    /**
     * 请求签名：时间戳的 MD5（十六进制小写）。
     */
    private static String getSign(String timeStamp) {
        // Hashes the UTF-8 bytes of the timestamp, so each request's sign depends only on the time
        // it was built.
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(timeStamp.getBytes("UTF-8"));
            // BigInteger(1, digest) reads the 16 bytes as a positive number, and %032x pads it
            // with leading zeros to 32 hex digits, so a digest whose first byte is 0x0f still
            // starts with "0f".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // On any exception the method returns an empty string, and the caller sends that as
            // the sign.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 在标注位置弹出信息窗：企业名、导航、详情（与单个企业地图页的信息窗相同）。
     */
    private void showEntInfo(LatLng ll, String entId, String entName, String customStatus) {
        // A new window view is inflated on every marker tap.
        View markerView = LayoutInflater.from(this).inflate(R.layout.view_map_marker, null);
        ImageView ivLocation = markerView.findViewById(R.id.view_map_market_iv_location);
        ivLocation.setVisibility(View.VISIBLE);
        TextView tvEntName = markerView.findViewById(R.id.view_map_market_tv_ent_name);
        tvEntName.setText(entName);
        TextView tvGoto = markerView.findViewById(R.id.view_map_market_tv_goto);
        tvGoto.setOnClickListener(v -> {
            MapNavDialog dialog = new MapNavDialog(this);
            // The route starts at the application's stored coordinates and ends at the tapped
            // marker's position, labelled with the enterprise name.
            dialog.setOri("当前位置", CSGXApplication.curLatitude, CSGXApplication.curLongitude);
            dialog.setDes(entName, ll.latitude, ll.longitude);
            dialog.show();
        });
        TextView tvInfo = markerView.findViewById(R.id.view_map_market_tv_info);
        // Each window gets a new empty Bundle, which openEnterprise fills before forwarding.
        tvInfo.setOnClickListener(new IndustrialMapClickListener(this, entId, entName, customStatus, new Bundle()));

        // The last argument moves the window vertically relative to the marker position.
        InfoWindow mInfoWindow = new InfoWindow(markerView, ll, -40);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 信息窗“详情”：customStatus 为空或 "0" 打开企业详情，否则打开定制企业详情
     * （由 IndustrialMapClickListener 调用）。
     */
    public void openEnterprise(String entId, String entName, String customStatus, Bundle bundle, View view) {
        // Only entId and entName go into the bundle; customStatus only picks the target, so null
        // or "0" opens ChainEnterpriseInfoActivity and a value such as "1" opens
        // CustomEnterpriseInfoActivity.
        bundle.putString("entId", entId);
        bundle.putString("entName", entName);
        if (customStatus == null || customStatus.equals("0")) {
            forward(ChainEnterpriseInfoActivity.class, bundle);
        } else {
            forward(CustomEnterpriseInfoActivity.class, bundle);
        }
    }

    @Override
    public void entLocationListSuccess(MapDataBean bean) {
        // Markers are added on the UI thread because this work touches the map.
        runOnUiThread(() -> {
            // A null result adds no markers and leaves the map unchanged.
            if (bean.getResult() == null) {
                return;
            }
            // Each point adds a new marker, and nothing here removes the overlays already on the
            // map.
            for (MapDataBean.ResultBean point : bean.getResult()) {
                Bundle info = new Bundle();
                info.putString("entId", point.getEntId());
                info.putString("entName", point.getEntName());
                info.putString("customStatus", point.getCustomStatus());
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(new LatLng(point.getLat(), point.getLon()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_marker))
                        .extraInfo(info);
                mBaiduMap.addOverlay(markerOptions);
            }
        });
    }

    @Override
    public void findEntByNameSuccess(ExtendMap<String, Object> result) {
        runOnUiThread(() -> {
            // The "companies" value arrives as a string and is parsed into a list of maps.
            List<ExtendMap<String, Object>> list = ResponseParse.parseMapListData(result.getString("companies"));
            // Clearing and refilling keeps the adapter's list instance, so each reply replaces the
            // previous results instead of adding to them.
            searchList.clear();
            searchList.addAll(list);
            mapSearchResultAdapter.setNewData(searchList);
            // The list is shown even when it is empty, and the toast below explains why it is
            // blank.
            recyclerView.setVisibility(View.VISIBLE);
            if (searchList.size() == 0) {
                centerToast("未找到相关企业");
            }
        });
    }

    @Override
    public void failure(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Errors from either presenter end here as a toast on the UI thread.
     */
    @Override
    public void showError(String errorMsg) {
        runOnUiThread(() -> showToast(errorMsg));
    }
}
