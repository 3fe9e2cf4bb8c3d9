/*
 * Shows collected items in a list and lets the user clear them all. initData asks
 * FindMyCollectionsPresenter for the collection, and the result comes back through
 * findMyCollectionsSuccess. That method appends it to resultList, which is the same list the
 * adapter was built on, toggles the empty-state view, and routes item taps to a detail screen
 * chosen by the item's infoType. The clear button asks for confirmation in a dialog before calling
 * ClearCollectPresenter, and clearCollectSuccess then empties the shared list. Both presenters
 * report back to this activity as their view, and each view update is posted to the UI thread.
 */
package io.dcloud.H5007F8C6.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.MyCollectAdapter;
import io.dcloud.H5007F8C6.mvp.clearCollect.ClearCollectPresenter;
import io.dcloud.H5007F8C6.mvp.clearCollect.ClearCollectView;
import io.dcloud.H5007F8C6.mvp.findMyCollections.FindMyCollectionsPresenter;
import io.dcloud.H5007F8C6.mvp.findMyCollections.FindMyCollectionsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both view interfaces so one activity receives both the list results and the clear
 * results.
 */
public class MyCollectActivity extends BaseActivity implements FindMyCollectionsView, ClearCollectView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Empty-state container, made visible when the list comes back null or empty and after a
     * successful clear.
     */
    @BindView(R.id.llNo)
    LinearLayout llNo;
    MyCollectAdapter myCollectAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    FindMyCollectionsPresenter findMyCollectionsPresenter;
    ClearCollectPresenter clearCollectPresenter;

    /**
     * Page counter starting at 1; the refresh callback resets it to 1 and the load-more callback
     * increments it.
     */
    int page = 1;

    /**
     * Backing list shared by reference with the adapter; results are appended to it and the
     * adapter is pointed at it again through setNewData, so clearing it clears what is shown.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "我的收藏");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //修改颜色
                .statusBarDarkFont(true)   //状态栏字体深色（默认为浅色）
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given resultList itself, so later changes to the list and setNewData
        // calls all work on one shared collection.
        myCollectAdapter = new MyCollectAdapter(this, resultList);
        recyclerView.setAdapter(myCollectAdapter);

        // Pull-to-refresh and load-more gestures are both switched off, so the listeners below do
        // not fire from user swipes while these stay false.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay posted on the layout view, empties the list and resets the
                // page counter to 1.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        page = 1;
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a 500 ms delay on the layout view, advances the page counter by one.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The collection is requested here, and the answer arrives asynchronously in
        // findMyCollectionsSuccess or showError.
        findMyCollectionsPresenter = new FindMyCollectionsPresenter();
        findMyCollectionsPresenter.attachView(this);
        findMyCollectionsPresenter.findMyCollections();

        // Attached now so it is ready when the user confirms the clear dialog.
        clearCollectPresenter = new ClearCollectPresenter();
        clearCollectPresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // The toast is posted with runOnUiThread so it shows on the main thread, whatever thread
        // delivers the error.
        runOnUiThread(() -> showToast(errorMsg));
    }

    @Override
    public void findMyCollectionsSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // A null or empty result shows the empty-state view; any non-empty result hides it.
            if (result == null || result.size() == 0) {
                llNo.setVisibility(View.VISIBLE);
            } else {
                llNo.setVisibility(View.GONE);
            }

            // New items are appended rather than replacing old ones, so a second success without a
            // clear keeps the earlier entries; a null result adds nothing.
            if (result != null) {
                resultList.addAll(result);
            }
            // setNewData receives the same resultList, so the adapter redraws from the shared
            // list.
            myCollectAdapter.setNewData(resultList);

            // open the detail page matching the collected item's infoType
            myCollectAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The listener is set again on each success and reads resultList by the tapped
                // position, which matches the adapter rows because both use the same list.
                ExtendMap<String, Object> extendMap = resultList.get(position);
                String infoId = extendMap.getString("infoId");
                Bundle bundle = new Bundle();
                bundle.putString("id", infoId);
                // Each infoType maps to one detail screen, with an extra flag where a screen is
                // shared: 6, 7, 15 and 19 open UniversalInfoActivity with gotoType 1, 2, 3 and 3;
                // 8 to 10 open ExampleEnterpriseActivity with infoType 0 to 2; 13 and 14 open
                // AreaCountyIndustrialActivity with areaType 0 and 1. For example, infoType 9
                // forwards with id set to infoId and infoType 1. Type 17 only shows a
                // no-permission toast, and 4 or any unlisted value does nothing.
                switch (extendMap.getInt("infoType")) {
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
                        forward(ChainProjectInfoActivity.class, bundle);
                        break;
                    case 12:
                        forward(FinancialExpressActivity.class, bundle);
                        break;
                    case 13:
                        bundle.putInt("areaType", 0);
                        forward(AreaCountyIndustrialActivity.class, bundle);
                        break;
                    case 14:
                        bundle.putInt("areaType", 1);
                        forward(AreaCountyIndustrialActivity.class, bundle);
                        break;
                    case 15:
                        bundle.putInt("gotoType", 3);
                        forward(UniversalInfoActivity.class, bundle);
                        break;
                    case 16:
                        forward(ChainInformationInfoActivity.class, bundle);
                        break;
                    case 17:
                        centerToast("您没有权限访问本页面");
                        break;
                    case 18:
                        forward(ActivityInfoActivity.class, bundle);
                        break;
                    case 19:
                        bundle.putInt("gotoType", 3);
                        forward(UniversalInfoActivity.class, bundle);
                        break;
                }
            });
        });
    }

    @OnClick(R.id.clearCollect)
    public void clearCollect(View view) {
        // The list is cleared only in clearCollectSuccess, after the presenter reports success,
        // not when the dialog button is pressed.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setTitle("提示");
        dialog.setMessage("确定要清除收藏记录吗？");
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "清除", (dialog1, which) -> {
            clearCollectPresenter.clearCollect();
        });
        // The cancel button has an empty handler; pressing it still closes the dialog.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", (dialog12, which) -> {
        });
        dialog.show();
    }

    @Override
    public void clearCollectSuccess(String msg) {
        runOnUiThread(() -> {
            showToast(msg);
            // Empties the shared list, refreshes the adapter from it and shows the empty-state
            // view.
            resultList.clear();
            myCollectAdapter.setNewData(resultList);
            llNo.setVisibility(View.VISIBLE);
        });
    }
}
