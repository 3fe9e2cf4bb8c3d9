/*
 * Shows every home column in a grid and opens the screen for the tapped cell. Each click position
 * goes unchanged to toPage, whose switch maps positions one to one onto destination activities, so
 * the adapter's cell order must match the case numbers. Two cells are gated: the report screen
 * needs a non-empty login token and the map screen needs fine location permission. Navigation goes
 * through forward and user feedback through showToast.
 */
package io.dcloud.H5007F8C6.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.HomeAllColumnAdapter;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.system.ConfigData;
import io.dcloud.H5007F8C6.view.NoScrollGridView;

public class HomeAllColumnActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.nsGridView)
    NoScrollGridView nsGridView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_all_column;
    }

    @Override
    public void initView() {
        super.setToolbar(toolbar, tvTitle, "全部栏目");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)  //如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色
                .init();

        // The grid content and its order come from HomeAllColumnAdapter; the click listener below
        // relies on that order.
        HomeAllColumnAdapter homeAllColumnAdapter = new HomeAllColumnAdapter(this, 0);
        nsGridView.setAdapter(homeAllColumnAdapter);

        //对GridView的条目进行点击事件监听
        nsGridView.setOnItemClickListener((parent, view, position, id) -> {
            toPage(position);
        });
    }

    /**
     * Maps a grid position to a screen; a position with no case, such as 20 or higher, does
     * nothing.
     */
    private void toPage(int position){
        // The current user is read on every tap but consulted only for position 15.
        T_User user = ConfigData.getCurrentUser();
        switch (position){
            case 0:     //产业链
                forward(IndustryChainActivity.class);
                break;
            case 1:     //工业博览
                forward(IndustrialExpoActivity.class);
                break;
            case 2:
                forward(AgencyServiceActivity.class);
                break;
            case 3:     //供需对接
                forward(SupplyDemandActivity.class);
                break;
            case 4:     //企业名录
                forward(EnterprisaeListActivity.class);
                break;
            case 5:
                forward(MajorProjectActivity.class);
                break;
            case 6:     //视频精选
                forward(VideoHighlightsActivity.class);
                break;
            case 7:     //更多活动
                forward(MoreActivityActivity.class);
                break;
            case 8:
                forward(AddEnterpriseDemandsActivity.class);
                break;
            case 9:
                forward(RecruitmentActivity.class);
                break;
            case 10:     //金融超市
                forward(FinancialSupermarketActivity.class);
                break;
            case 11:     //政策资讯
                forward(PolicyInfoActivity.class);
                break;
            case 12:     //区县园区
                forward(AreaCountyParkActivity.class);
                break;
            case 13:    //工业制品
                forward(IndustrialProductActivity.class);
                break;
            case 14:    //产学研对接
                forward(ProductionResearchDockingActivity.class);
                break;
            case 15:    //工信报表，需要登录
                // TextUtils.isEmpty treats both null and "" as empty, so either token state shows
                // the login prompt instead of opening the report screen.
                if(!TextUtils.isEmpty(user.getJwtToken())){
                    forward(GongXinStatementActivity.class);
                }else{
                    showToast("请先登录！");
                }
                break;
            case 16:
                forward(AiManufacturingActivity.class);
                break;
            case 17:     //图纸
                forward(BlueprintActivity.class);
                break;
            case 18:
                forward(ReferenceActivity.class);
                break;
            case 19:    //工业地图
                // Without fine location, the dialog asks for both fine and coarse location under
                // request code 1 and a toast explains why; this tap does not open the map.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    showToast("查看工业地图需要用到定位权限");
                } else {
                    forward(IndustrialMapActivity.class);
                }
                break;
            case -7:     //全部栏目
                forward(HomeAllColumnActivity.class);
                break;
            default:
                break;
        }
    }

}
