/*
 * Builds the home tab: a pull-to-refresh page with an image carousel, a paged grid of feature
 * shortcuts, a scrolling welcome line and three short lists of news, notices and activities.
 * initData creates five presenters, attaches this fragment as their view and fires the requests.
 * Each presenter answers through one of the *Success callbacks, which move onto the UI thread
 * through the host Activity and fill the matching widgets. Pulling to refresh reruns initData
 * after 500 ms, so every refresh builds fresh presenters. Shared fields carry state between
 * callbacks: bannerResult lets a carousel tap find the entry behind its image, and the three count
 * strings hold back the welcome line until the count request has answered.
 */
package io.dcloud.H5007F8C6.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ActivityInfoActivity;
import io.dcloud.H5007F8C6.activity.AddEnterpriseDemandsActivity;
import io.dcloud.H5007F8C6.activity.AgencyServiceActivity;
import io.dcloud.H5007F8C6.activity.AiManufacturingActivity;
import io.dcloud.H5007F8C6.activity.AreaCountyIndustrialActivity;
import io.dcloud.H5007F8C6.activity.AreaCountyParkActivity;
import io.dcloud.H5007F8C6.activity.BaiHuLianDianActivity;
import io.dcloud.H5007F8C6.activity.BlueprintActivity;
import io.dcloud.H5007F8C6.activity.ChainInformationInfoActivity;
import io.dcloud.H5007F8C6.activity.ChainProjectInfoActivity;
import io.dcloud.H5007F8C6.activity.DeManageInfoActivity;
import io.dcloud.H5007F8C6.activity.DeNotificationInfoActivity;
import io.dcloud.H5007F8C6.activity.DeProjectInfoActivity;
import io.dcloud.H5007F8C6.activity.EnterprisaeListActivity;
import io.dcloud.H5007F8C6.activity.ExampleEnterpriseActivity;
import io.dcloud.H5007F8C6.activity.FinancialExpressActivity;
import io.dcloud.H5007F8C6.activity.FinancialSupermarketActivity;
import io.dcloud.H5007F8C6.activity.GongXinStatementActivity;
import io.dcloud.H5007F8C6.activity.HomeAllColumnActivity;
import io.dcloud.H5007F8C6.activity.IndustrialExpoActivity;
import io.dcloud.H5007F8C6.activity.IndustrialMapActivity;
import io.dcloud.H5007F8C6.activity.IndustrialProductActivity;
import io.dcloud.H5007F8C6.activity.IndustryChainActivity;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.activity.MajorProjectActivity;
import io.dcloud.H5007F8C6.activity.MoreActivityActivity;
import io.dcloud.H5007F8C6.activity.MoreNotificationActivity;
import io.dcloud.H5007F8C6.activity.MoreWorkDynamicActivity;
import io.dcloud.H5007F8C6.activity.NotificationInfoActivity;
import io.dcloud.H5007F8C6.activity.PolicyInfoActivity;
import io.dcloud.H5007F8C6.activity.ProductionResearchDockingActivity;
import io.dcloud.H5007F8C6.activity.RecruitmentActivity;
import io.dcloud.H5007F8C6.activity.ReferenceActivity;
import io.dcloud.H5007F8C6.activity.SimpleImageActivity;
import io.dcloud.H5007F8C6.activity.SupplyDemandActivity;
import io.dcloud.H5007F8C6.activity.UniversalInfoActivity;
import io.dcloud.H5007F8C6.activity.VideoHighlightsActivity;
import io.dcloud.H5007F8C6.activity.WorkDynamicInfoActivity;
import io.dcloud.H5007F8C6.adapter.GridPagerAdapter;
import io.dcloud.H5007F8C6.adapter.HomeActivityAdapter;
import io.dcloud.H5007F8C6.adapter.HomeDynamicAdapter;
import io.dcloud.H5007F8C6.adapter.HomeNotificationAdapter;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.banner.BannerListPresenter;
import io.dcloud.H5007F8C6.mvp.banner.BannerListView;
import io.dcloud.H5007F8C6.mvp.getUserEntServiceCount.GetUserEntServiceCountPresenter;
import io.dcloud.H5007F8C6.mvp.getUserEntServiceCount.GetUserEntServiceCountView;
import io.dcloud.H5007F8C6.mvp.queryAllNoticeFile.QueryAllNoticeFilePresenter;
import io.dcloud.H5007F8C6.mvp.queryAllNoticeFile.QueryAllNoticeFileView;
import io.dcloud.H5007F8C6.mvp.queryAllProductSales.QueryAllProductSalesPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllProductSales.QueryAllProductSalesView;
import io.dcloud.H5007F8C6.mvp.queryAllWorkNews.QueryAllWorkNewsPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllWorkNews.QueryAllWorkNewsView;
import io.dcloud.H5007F8C6.system.CSGXApplication;
import io.dcloud.H5007F8C6.system.ConfigData;
import io.dcloud.H5007F8C6.tools.BannerToActivityTools;
import io.dcloud.H5007F8C6.tools.MyImageLoader2;
import io.dcloud.H5007F8C6.view.AlwaysMarqueeTextView;
import io.dcloud.H5007F8C6.view.NoScrollGridView;
import io.dcloud.H5007F8C6.view.NoScrollListview;
import io.dcloud.H5007F8C6.system.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeTabFragment extends BaseFragment implements  BannerListView,QueryAllWorkNewsView,
        QueryAllNoticeFileView,QueryAllProductSalesView,GetUserEntServiceCountView{

    /**
     * Static, so it holds the Activity this fragment is laid out in until the fragment detaches,
     * and is reachable from other classes.
     */
    public static Activity mContext;
    /**
     * Minimum gap, in milliseconds, between two accepted taps on the shortcut grid; it is compared
     * against lastClickTime.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    @Override
    public int getRootLayout() {
        // Stores the host Activity into the shared static whenever the layout id is requested, so
        // mContext is set while the view is built; onDetach clears it again.
        mContext = getActivity();
        return R.layout.fragment_home_tab;
    }

    @Override
    public void onDetach() {
        // Cleared before the super call so the static no longer points at an Activity the fragment
        // is leaving.
        mContext = null;
        super.onDetach();
    }

    SmartRefreshLayout refreshLayout;
    Banner mBanner;
    LinearLayout llBannerIndicator;
    RecyclerView rViewItem;
    View selView1, selView2, selView3;
    NoScrollListview lvDynamic, lvNotification, lvActivity;
    TextView  tvRedText;
    ImageView ivRead, ivRead2;
    NoScrollGridView gridView;
    AlwaysMarqueeTextView tvMarquee;
    MyImageLoader2 imageLoader = new MyImageLoader2();
    private LinearLayout llNoticeMessage;
    private TextView tvNotice;

    @Override
    protected void initView(View rootView) {
        // A pull waits 500 ms on the layout's own message queue and then reruns initData, which
        // requests every section again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 500);
            }
        });
        // Load-more is switched off just below, so this listener only posts an empty task.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 500);
            }
        });
        refreshLayout.setEnableLoadMore(false);

        // Each page of the shortcut grid holds 2 rows by 4 columns, so 8 cells; the snap helper
        // attached below makes a swipe stop on a whole page.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 4, 1);
        rViewItem.setLayoutManager(layoutManager);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {

                // Three indicator dots follow the page: the selected one gets shape_indicator_over
                // and the other two shape_indicator_over_un. An index above 2 matches no case and
                // leaves the dots as they were.
                switch (pageIndex) {
                    case 0: //第一页
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over_un);

                        break;
                    case 1: //第二页
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over_un);

                        break;
                    case 2: //第三页
                        selView1.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView2.setBackgroundResource(R.drawable.shape_indicator_over_un);
                        selView3.setBackgroundResource(R.drawable.shape_indicator_over);

                        break;
                }
            }
        });

        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(rViewItem);

        GridPagerAdapter gridPagerAdapter = new GridPagerAdapter(getActivity(), position -> {
            // A tap counts only if at least FAST_CLICK_DELAY_TIME has passed since the last
            // accepted one. Example: a tap accepted at 5000 ms blocks one at 5600 ms (600 < 1000),
            // while a tap at 6000 ms is accepted and becomes the new reference.
            if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                lastClickTime = System.currentTimeMillis();
                // Read on every accepted tap, but only case 15 uses it, to check for a login
                // token.
                T_User user = ConfigData.getCurrentUser();
                switch (position){
                    case 0:
                        forward(IndustryChainActivity.class); // 产业链
                        break;
                    case 1:
                        forward(IndustrialExpoActivity.class); // 工业博览会
                        break;
                    case 2:
                        forward(AgencyServiceActivity.class);//网上代办
                        break;
                    case 3:
                        forward(SupplyDemandActivity.class);//供需市场
                        break;
                    case 4:
                        forward(EnterprisaeListActivity.class); //企业名录
                        break;
                    case 5:
                        forward(MajorProjectActivity.class); // 重大项目
                        break;
                    case 6:
                        forward(VideoHighlightsActivity.class); // 视频精彩汇
                        break;
                    case 7:
                        forward(HomeAllColumnActivity.class);//全部栏目
                        break;
                    case 8:
                        forward(AddEnterpriseDemandsActivity.class);// 添加企业需求
                        break;
                    case 9:
                        forward(RecruitmentActivity.class); // 招聘
                        break;
                    case 10:
                        forward(FinancialSupermarketActivity.class); // 金融超市
                        break;
                    case 11:
                        forward(PolicyInfoActivity.class); // 政策信息
                        break;
                    case 12:
                        forward(AreaCountyParkActivity.class); // 区县园区
                        break;
                    case 13:
                        forward(IndustrialProductActivity.class); // 工业产成品
                        break;
                    case 14:
                        forward(ProductionResearchDockingActivity.class); // 产学研对接
                        break;
                    case 15: // 公示
                        // An empty JWT token means no one is logged in, so the statement page
                        // stays closed and a toast asks the user to log in.
                        if (!TextUtils.isEmpty(user.getJwtToken())) {
                            forward(GongXinStatementActivity.class);
                        } else {
                            showToast("请先登录！");
                        }
                        break;
                    case 16: // AI智造
                        forward(AiManufacturingActivity.class);
                        break;
                    case 17:
                        forward(BlueprintActivity.class);
                        break;
                    case 18://基本信息参考
                        forward(ReferenceActivity.class);
                        break;
                    case 19:
                        // 查看地图
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                            showToast("查看工业地图需要用到定位权限");
                        } else {
                            forward(IndustrialMapActivity.class); // 工业地图
                        }
                        break;
                    // Position -7 opens the more-activities list; any position not listed in this
                    // switch does nothing.
                    case -7:
                        forward(MoreActivityActivity.class);//更多
                        break;
                }

            }
        });
        rViewItem.setAdapter(gridPagerAdapter);
        // The notice row is inflated with no parent and its title view is kept in tvNotice;
        // nothing here adds the row to a layout.
        llNoticeMessage = (LinearLayout) View.inflate(getActivity(), R.layout.view_notice_message_item, null);
        tvNotice = llNoticeMessage.findViewById(R.id.view_notice_message_item_tv_title);
        // Two seconds after the view is set up, a pending link held in the application's tempType
        // and tempId is followed.
        new Handler().postDelayed(() -> htmlLinkToActivity(), 2000);
    }

    /**
     * Routes a pending link to a detail screen; if either tempType or tempId is empty nothing
     * happens. The id always goes into the Bundle as "id". tempType picks the target, and some
     * targets also get a flag: for example "8" opens ExampleEnterpriseActivity with infoType 0,
     * "9" with infoType 1 and "10" with infoType 2. A value with no case, such as 4, opens
     * nothing.
     */
    private void htmlLinkToActivity() {
        if (TextUtils.isEmpty(CSGXApplication.tempType) || TextUtils.isEmpty(CSGXApplication.tempId))
            return;
        Bundle bundle = new Bundle();
        bundle.putString("id", CSGXApplication.tempId);
        // tempType is parsed with Integer.parseInt, so it must be a decimal integer string; any
        // other text throws NumberFormatException here.
        switch (Integer.parseInt(CSGXApplication.tempType)) {
            case 0:
                forward(WorkDynamicInfoActivity.class, bundle);
                break;
            case 1:
                forward(NotificationInfoActivity.class, bundle);
                break;
            case 2:
                forward(DeNotificationInfoActivity.class, bundle);
                break;
            case 3:
                forward(DeProjectInfoActivity.class, bundle);
                break;
            case 5:
                forward(DeManageInfoActivity.class, bundle);
                break;
            // UniversalInfoActivity serves several types, told apart by gotoType: 6 sends 1, 7
            // sends 2, and both 15 and 19 send 3.
            case 6:
                bundle.putInt("gotoType", 1);
                forward(UniversalInfoActivity.class, bundle);
                break;
            case 7:
                bundle.putInt("gotoType", 2);
                forward(UniversalInfoActivity.class, bundle);
                break;
            case 8:
                bundle.putInt("infoType", 0);
                forward(ExampleEnterpriseActivity.class, bundle);
                break;
            case 9:
                bundle.putInt("infoType", 1);
                forward(ExampleEnterpriseActivity.class, bundle);
                break;
            case 10:
                bundle.putInt("infoType", 2);
                forward(ExampleEnterpriseActivity.class, bundle);
                break;
            case 11:
                forward(ChainProjectInfoActivity.class,bundle);
                break;
            case 12:
                forward(FinancialExpressActivity.class,bundle);
                break;
            case 13:
                bundle.putInt("areaType", 0);
                forward(AreaCountyIndustrialActivity.class,bundle);
                break;
            case 14:
                bundle.putInt("areaType", 1);
                forward(AreaCountyIndustrialActivity.class,bundle);
                break;
            case 15:
                bundle.putInt("gotoType", 3);
                forward(UniversalInfoActivity.class,bundle);
                break;
            case 16:
                forward(ChainInformationInfoActivity.class,bundle);
                break;
            // Type 17 opens no screen and shows a centred no-permission message instead.
            case 17://目前不支持
                centerToast("您没有权限访问本页面");
                break;
            case 18://会议活动
                forward(ActivityInfoActivity.class,bundle);
                break;
            case 19:
                bundle.putInt("gotoType", 3);
                forward(UniversalInfoActivity.class,bundle);
                break;
        }

    }

    @Override
    public void initData() {
        // Every call creates new presenter instances and attaches them, replacing the fields. The
        // two banner requests share the bannerSuccess callback, which tells them apart by the site
        // field of the result.
        super.initData();
        bannerListPresenter = new BannerListPresenter();
        bannerListPresenter.attachView(this);
        bannerListPresenter.bannerList("1"); // type 1:首页轮播图
        bannerListPresenter.bannerList("8"); // type 8:首页小滚动条

        // [获取首页动态]
        queryAllWorkNewsPresenter = new QueryAllWorkNewsPresenter();
        queryAllWorkNewsPresenter.attachView(this);
        queryAllWorkNewsPresenter.queryAllWorkNews("", "1", "3");

        // [获取首页通知]
        queryAllNoticeFilePresenter = new QueryAllNoticeFilePresenter();
        queryAllNoticeFilePresenter.attachView(this);
        queryAllNoticeFilePresenter.queryAllNoticeFile("", "1", "3");

        // [获取首页活动]
        queryAllProductSalesPresenter = new QueryAllProductSalesPresenter();
        queryAllProductSalesPresenter.attachView(this);
        queryAllProductSalesPresenter.queryAllProductSales("", "1", "5");

        // 获取首页数据
        getUserEntServiceCountPresenter = new GetUserEntServiceCountPresenter();
        getUserEntServiceCountPresenter.attachView(this);
        // Beyond the count request, refreshData may show the verification prompt and ends the
        // refresh animation.
        refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the view exists, so the marquee is only rebuilt once
        // tvMarquee is set.
        if (isVisibleToUser && tvMarquee != null)
            setMarquee();
    }

    // 首页滚动条
    private void setMarquee() {

        // All three counts must be present before the line is drawn. If any is empty, the count
        // request goes out and this returns; getUserEntServiceCountSuccess then stores the counts
        // and calls back here, and this check passes. It depends on initData having created the
        // presenter.
        if (TextUtils.isEmpty(userCount) ||
                TextUtils.isEmpty(entUserCount) ||
                TextUtils.isEmpty(serviceCount)) {
            getUserEntServiceCountPresenter.getUserEntServiceCount();
            return;
        }
        T_User user = ConfigData.getCurrentUser();
        // Logged out: the line becomes a blue "登录/注册" link that starts LoginActivity with request
        // code 302, the same code onBaiHuLianDian uses.
        if (TextUtils.isEmpty(user.getJwtToken())) {
            tvMarquee.setTextColor(Color.parseColor("#0372C5"));
            tvMarquee.setText("登录/注册");
            tvMarquee.setOnClickListener((v) -> startActivityForResult(new Intent(getActivity(), LoginActivity.class), 302));
            tvMarquee.setClickable(true);
        } else {
            tvMarquee.setTextColor(getResources().getColor(R.color.color_333333));
            String tempName;
            // The greeting uses the enterprise name when there is one and falls back to the real
            // name otherwise.
            if (TextUtils.isEmpty(user.getEntName()))
                tempName = user.getRealName();
            else
                tempName = user.getEntName();
            String tempStr = tempName + "，示例平台欢迎您！服务热线：0000-00000000";
            CharSequence charSequence;
            // Html.fromHtml(String) is deprecated from API 24 (N), so newer devices use the flag
            // form with the same legacy parsing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                charSequence = Html.fromHtml(tempStr, Html.FROM_HTML_MODE_LEGACY);
            else
                charSequence = Html.fromHtml(tempStr);
            tvMarquee.setTextColor(Color.parseColor("#333333"));
            tvMarquee.setText(charSequence);

            // Clickable is off in the logged-in state and on in the logged-out one.
            tvMarquee.setClickable(false);
        }
    }

    // 更多点击
    public void toMore(View view) {

        // Dispatches on the id of the tapped "more" label; any other view id does nothing.
        switch (view.getId()) {
            case R.id.fragment_home_tab_tv_dynamic_more:
                forward(MoreWorkDynamicActivity.class); // 工信动态列表
                break;
            case R.id.fragment_home_tab_tv_notification_more://通知
                forward(MoreNotificationActivity.class);
                break;
            case R.id.fragment_home_tab_tv_activity_more://产品销售
                forward(MoreActivityActivity.class); // 活动Activity
                break;
        }
    }

    /**
     * Loading and error callbacks from the presenters do nothing, so a failed request leaves its
     * section as it was.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * All five are recreated by initData. setMarquee and refreshData call the count presenter, so
     * they rely on initData having run first.
     */
    QueryAllWorkNewsPresenter queryAllWorkNewsPresenter; // 首页动态
    BannerListPresenter bannerListPresenter; // 轮播图
    QueryAllNoticeFilePresenter queryAllNoticeFilePresenter; // 首页通知
    QueryAllProductSalesPresenter queryAllProductSalesPresenter; // 首页活动
    GetUserEntServiceCountPresenter getUserEntServiceCountPresenter; // 获取首页数据

    /**
     * The last site-1 banner result. A carousel tap at position n reads entry n, which lines up
     * because the images are built from this same list in the same order.
     */
    List<ExtendMap<String, Object>> bannerResult;

    /**
     * One carousel image: path holds the full image URL, and type is 0 for the server images.
     */
    public class ImagePath {
        public int type;
        public String path;
    }

    /**
     * Time of the last accepted grid tap, from System.currentTimeMillis; starting at 0 lets the
     * first tap through.
     */
    private long lastClickTime = 0;

    @Override
    public void bannerSuccess(List<ExtendMap<String, Object>> result) {

        // Presenter callbacks are moved onto the UI thread before touching views. A result that
        // arrives after the fragment is detached, or an empty list, is dropped.
        Activity activity = getActivity();
        if (activity == null || result.isEmpty()) return;
        activity.runOnUiThread(() -> {

            // Both banner requests arrive here. A first entry with site 1 means carousel data; any
            // other site is treated as the ticker item.
            if (result.get(0).getInt("site") == 1) // site 1:首页轮播
            {
                bannerResult = result;
                List<ImagePath> listPath = new ArrayList<>();
                for (ExtendMap<String, Object> e : result) {
                    ImagePath temp = new ImagePath();
                    temp.type = 0;
                    // The server gives a relative "banner" path, so the base image URL is put in
                    // front of it.
                    temp.path = AppConfig.BASE_IMAGE_URL + e.getString("banner");
                    listPath.add(temp);
                }
                ImagePath temp = new ImagePath();
                temp.type = 1;
                temp.path = "hui_qi_huodong.png";
                initBanner(listPath);
            } else {
                // Only the first entry is used: its title fills the red ticker text, and both
                // icons open its link through BannerToActivityTools with the entry's linkModel.
                ExtendMap<String, Object> item = result.get(0);
                String title = item.getString("title");
                tvRedText.setText(title);
                ivRead.setOnClickListener(v -> BannerToActivityTools.onBannerToActivity(getActivity(), item.getInt("linkModel"), item.getString("link")));
                ivRead2.setOnClickListener(v -> BannerToActivityTools.onBannerToActivity(getActivity(), item.getInt("linkModel"), item.getString("link")));
            }
        });

    }

    // [各种回调]
    @Override
    public void queryAllWorkNewsSuccess(List<ExtendMap<String, Object>> result) {
        // As in the other list callbacks, a detached fragment drops the result; otherwise the list
        // is bound on the UI thread with whatever rows the server returned.
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            lvDynamic.setAdapter(new HomeDynamicAdapter(getActivity(), result));
            lvDynamic.setOnItemClickListener(((parent, view, position, id) -> {
                // DBManager records which (id, type) pairs have been seen. On the first tap the
                // item's title turns grey (#737373) and the pair is stored; later taps find it and
                // skip both steps. Either way the detail screen opens with the item's id.
                String tId = result.get(position).getString("id");
                String tType = result.get(position).getString("type");
                if (!DBManager.getInstance(context).queryIsExist(tId, tType)) {
                    TextView tvTitle = view.findViewById(R.id.adapter_home_dynamic_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(context).add(tId, tType);
                }
                ExtendMap<String, Object> extendMap = result.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                forward(WorkDynamicInfoActivity.class, bundle);
            }));
        });
    }

    @Override
    public void queryAllNoticeFileSuccess(List<ExtendMap<String, Object>> result) {

        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            lvNotification.setAdapter(new HomeNotificationAdapter(getActivity(), result));
            // Same read tracking as the news list: the first tap greys the title and stores (id,
            // type), then NotificationInfoActivity opens with the id.
            lvNotification.setOnItemClickListener(((parent, view, position, id) -> {
                String tId = result.get(position).getString("id");
                String tType = result.get(position).getString("type");
                if (!DBManager.getInstance(context).queryIsExist(tId, tType)) {
                    TextView tvTitle = view.findViewById(R.id.adapter_home_notification_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(context).add(tId, tType);
                }
                ExtendMap<String, Object> extendMap = result.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                forward(NotificationInfoActivity.class, bundle);
            }));
        });
    }

    @Override
    public void queryAllProductSalesSuccess(List<ExtendMap<String, Object>> result) {

        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            lvActivity.setAdapter(new HomeActivityAdapter(getActivity(), result));
            // Same read tracking again, using the activity title view, followed by
            // ActivityInfoActivity with the id.
            lvActivity.setOnItemClickListener(((parent, view, position, id) -> {
                String tId = result.get(position).getString("id");
                String tType = result.get(position).getString("type");
                if (!DBManager.getInstance(context).queryIsExist(tId, tType)) {
                    TextView tvTitle = view.findViewById(R.id.adapter_home_activity_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(context).add(tId, tType);
                }
                ExtendMap<String, Object> extendMap = result.get(position);
                String tempId = extendMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                forward(ActivityInfoActivity.class, bundle);
            }));
        });
    }

    /**
     * Counts from the last count response; they stay empty until it arrives, and setMarquee waits
     * on all three.
     */
    private String userCount = "";
    private String entUserCount = "";
    private String serviceCount = "";

    @Override
    public void getUserEntServiceCountSuccess(ExtendMap<String, Object> result) {

        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            // After storing, setMarquee runs again and now draws the line if all three came back
            // non-empty.
            userCount = result.getString("userCount");
            entUserCount = result.getString("entUserCount");
            serviceCount = result.getString("serviceCount");
            setMarquee();
        });
    }

    /**
     * Requests the counts. For a logged-in user whose enterprise status is "0" or "2" it shows a
     * verification prompt 1.5 s later; any other status, an empty status or no login shows
     * nothing.
     */
    public void refreshData() {
        getUserEntServiceCountPresenter.getUserEntServiceCount();
        T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            String entStatus = user.getEntStatus(); // 企业认证状态
            if (!TextUtils.isEmpty(entStatus)) {
                switch (entStatus) {
                    case "0":
                    case "2":
                        // The dialog is posted with a delay through a Handler bound to the current
                        // thread's Looper.
                        new Handler().postDelayed(() -> {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("提示");
                            builder.setMessage("您还没有完成企业认证，请去电脑上打开网站：https://www.portal.example 进行认证");
                            builder.setNegativeButton("确认", (dialog, which) -> {

                            });
                            builder.show();
                        }, 1500);
                        break;
                }
            }
        }

        // Both finish calls run right after the requests are sent, so the refresh spinner closes
        // without waiting for the results.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * One background view per carousel image, rebuilt by initBanner; its index matches the banner
     * page.
     */
    List<View> viewIndicator = new ArrayList<>();

    // 初始化轮播图
    private void initBanner(List<ImagePath> listBanner) {

        // Old dots are removed first so a refresh with a different image count leaves no extra
        // dots; the loop then adds one dot per image.
        viewIndicator.clear();
        llBannerIndicator.removeAllViews();
        for (int i = 0; i < listBanner.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.view_indicator, null);
            View viewBg = view.findViewById(R.id.view_indicator_view_bg);
            viewIndicator.add(viewBg);
            llBannerIndicator.addView(view);
        }

        mBanner.setBannerStyle(0);
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerAnimation(Transformer.Default);
        // Images rotate automatically every 3500 ms.
        mBanner.setDelayTime(3500);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6);
        mBanner.setImages(listBanner);
        mBanner.setOnBannerListener(position -> {

            // A tap is handled by the entry's type. Type 1 opens the full picture from "pictures"
            // (nothing if that is empty), type 2 passes "link" to any app that can view the URI,
            // and type 3 opens an in-app screen chosen by linkModel. Other types do nothing.
            ExtendMap<String, Object> extendMap = bannerResult.get(position);
            int type = extendMap.getInt("type");
            switch (type) {
                case 1:
                    if (TextUtils.isEmpty(extendMap.getString("pictures"))) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("banner", extendMap.getString("pictures"));
                    forward(SimpleImageActivity.class, bundle);
                    break;
                case 2:
                    String link = extendMap.getString("link");
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    break;
                case 3:
                    int linkModel = extendMap.getInt("linkModel");
                    String link2 = extendMap.getString("link");
                    BannerToActivityTools.onBannerToActivity(getActivity(), linkModel, link2);
                    break;
            }
        });

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Every dot is reset and then the one at the new page index is lit; this relies on
                // there being one dot per image.
                for (int n = 0; n < viewIndicator.size(); n++)
                    viewIndicator.get(n).setBackgroundResource(R.drawable.shape_indicator_over_un);
                viewIndicator.get(i).setBackgroundResource(R.drawable.shape_indicator_over);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // start applies the settings above and begins playback, so it has to come after them.
        mBanner.start();

    }

    /**
     * Opens the entry form only for account type "1". Types "2" and "3" get a refusal toast, and
     * any other type does nothing. A logged-out user gets a toast and a dialog: its positive
     * button starts LoginActivity with code 302, and its neutral button only closes it.
     */
    public void onBaiHuLianDian(View view) {
        T_User user = ConfigData.getCurrentUser();
        if (!TextUtils.isEmpty(user.getJwtToken())) {
            switch (user.getAccountType()) {
                case "1":
                    forward(BaiHuLianDianActivity.class);
                    break;
                case "2":
                    showToast("服务业企业不能填报");
                    break;
                case "3":
                    showToast("个人用户不能填报");
                    break;
            }
        } else {
            showToast("请先登录");
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            dialog.setTitle("提示");
            dialog.setMessage("进入百户联点需要先登录");
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "去登录", (dialog1, which) -> {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 302);
                dialog1.dismiss();
            });
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "取消", (dialog12, which) -> {

            });
            dialog.show();
        }
    }
}
