/*
 * Bottom dialog that hands a driving route to an installed map app. Callers store origin and
 * destination with setOri and setDes; onCreate binds the three buttons, and each map button builds
 * that app's URI from the stored values at tap time. startNav checks the app is present before
 * launching and closes the dialog only after a launch. For Gaode the stored coordinates first go
 * through bd09ToGcj02; Baidu gets them unchanged with coord_type bd09ll.
 */
package io.dcloud.H5007F8C6.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.H5007F8C6.R;

/**
 * 地图导航选择弹窗. Offers Baidu and Gaode navigation from the origin to the destination set by
 * setOri/setDes. The coordinates are the Baidu map's (bd09ll); Gaode gets them converted to
 * GCJ-02. If the chosen app is not installed, a toast says so and nothing else happens.
 */
public class MapNavDialog extends AppCompatDialog {

    /**
     * Bound in onCreate, so they are null until the dialog is first shown.
     */
    TextView tvBaidu;
    TextView tvGaode;
    TextView tvCancel;

    private Context mContext;

    /**
     * Until setOri and setDes are called, names are empty and coordinates are 0.
     */
    private String oriName = "";
    private double oriLat;
    private double oriLon;
    private String desName = "";
    private double desLat;
    private double desLon;

    public MapNavDialog(Context context) {
        super(context, R.style.commonDialogStyle);
        mContext = context;
    }

    /**
     * The values are read only when a map button is tapped, so they may be set before or after
     * show().
     */
    public void setOri(String name, double lat, double lon) {
        oriName = name;
        oriLat = lat;
        oriLon = lon;
    }

    public void setDes(String name, double lat, double lon) {
        desName = name;
        desLat = lat;
        desLon = lon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_nav);

        tvBaidu = findViewById(R.id.dialog_map_nav_tv_baidu);
        tvGaode = findViewById(R.id.dialog_map_nav_tv_gaode);
        tvCancel = findViewById(R.id.dialog_map_nav_tv_cancel);

        // Bottom gravity and full width make the dialog sit across the foot of the screen.
        getWindow().setGravity(Gravity.BOTTOM);    //此处可以设置dialog显示的位置
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);  //宽高

        // The origin and destination are written as lat,lon pairs with their names, and src
        // carries this app's package name.
        tvBaidu.setOnClickListener((View view) -> {
            //百度地图 驾车导航
            String uri = "baidumap://map/direction?origin=latlng:" + oriLat + "," + oriLon + "|name:" + oriName
                    + "&destination=latlng:" + desLat + "," + desLon + "|name:" + desName
                    + "&coord_type=bd09ll&mode=driving&src=" + mContext.getPackageName();
            // The package name limits the intent to the Baidu map app, so no other handler is
            // offered.
            startNav(uri, "com.baidu.BaiduMap", "请先安装百度地图");
        });

        tvGaode.setOnClickListener((View view) -> {
            //高德地图 驾车导航
            double[] ori = bd09ToGcj02(oriLat, oriLon);
            // Each result is {lat, lon}, matching the slat/slon and dlat/dlon order below.
            double[] des = bd09ToGcj02(desLat, desLon);
            // dev=0 and t=0 are passed with the route request, alongside this app's package name
            // as sourceApplication.
            String uri = "amapuri://route/plan/?sourceApplication=" + mContext.getPackageName()
                    + "&slat=" + ori[0] + "&slon=" + ori[1] + "&sname=" + oriName
                    + "&dlat=" + des[0] + "&dlon=" + des[1] + "&dname=" + desName
                    + "&dev=0&t=0";
            startNav(uri, "com.autonavi.minimap", "请先安装高德地图");
        });

        tvCancel.setOnClickListener((View view) -> dismiss());
    }

    /**
     * Starts the map app's URI in its package, or toasts notInstalledText when no such app can
     * handle it.
     */
    private void startNav(String uri, String packageName, String notInstalledText) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // With the package set, resolveActivity below only succeeds when that app is installed and
        // handles the URI.
        intent.setPackage(packageName);
        // mContext may not be an activity, and starting an activity from another context needs a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On failure the dialog stays open, so the user can pick the other map after the toast.
        if (intent.resolveActivity(mContext.getPackageManager()) == null) {
            Toast.makeText(mContext, notInstalledText, Toast.LENGTH_SHORT).show();
            return;
        }
        mContext.startActivity(intent);
        dismiss();
    }

    /**
     * 百度坐标(BD-09) 转 火星坐标(GCJ-02); returns {lat, lon}.
     */
    private static double[] bd09ToGcj02(double lat, double lon) {
        // Roughly 52.36; it scales the small sine and cosine corrections.
        double xPi = Math.PI * 3000.0 / 180.0;
        // Removes the fixed BD-09 offset first, then corrects the distance and angle in polar
        // form.
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        // sin gives latitude and cos gives longitude, since y was built from lat and x from lon.
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
