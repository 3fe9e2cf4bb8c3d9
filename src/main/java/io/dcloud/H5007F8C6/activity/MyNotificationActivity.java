/*
 * Loads the current user's notifications and shows them in a list. initData reads the user id from
 * ConfigData and passes it to QueryAllNotifyPresenter. queryAllNotifySuccess receives the result
 * on the UI thread, appends it to resultList, which is the list the adapter was built on, and
 * refreshes the adapter.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.MyNotificationAdapter;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.mvp.queryAllNotify.QueryAllNotifyPresenter;
import io.dcloud.H5007F8C6.mvp.queryAllNotify.QueryAllNotifyView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.util.ArrayList;
import java.util.List;

public class MyNotificationActivity extends BaseActivity implements QueryAllNotifyView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MyNotificationAdapter myNotificationAdapter;

    QueryAllNotifyPresenter queryAllNotifyPresenter;

    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notification;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "系统消息");

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //修改颜色
                .statusBarDarkFont(true)   //状态栏字体深色（默认为浅色）
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on resultList, which later successes append to.
        myNotificationAdapter = new MyNotificationAdapter(this, resultList);
        recyclerView.setAdapter(myNotificationAdapter);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The user id of the stored current user is the key sent with the notification query.
        T_User currentUser = ConfigData.getCurrentUser();
        String code = currentUser.getUserId();

        queryAllNotifyPresenter = new QueryAllNotifyPresenter();
        queryAllNotifyPresenter.attachView(this);
        // The query is issued here, and its results arrive through queryAllNotifySuccess.
        queryAllNotifyPresenter.queryAllNotify(code);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void queryAllNotifySuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // An empty result only shows a centered toast and returns, so the adapter keeps
            // whatever it already held.
            if (result.size() == 0) {
                centerToast("暂无消息");
                return;
            }

            // Items are appended, so repeated successes accumulate entries.
            resultList.addAll(result);
            myNotificationAdapter.setNewData(resultList);

            // Item taps are registered with a handler whose body does nothing.
            myNotificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        });
    }
}
