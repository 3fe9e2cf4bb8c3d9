/*
 * Shows the user's monitoring entries in a grid, lets the user open or add one, and reminds the
 * user when last month's entry is missing. FindMonitorListPresenter is asked for page 1 with 50
 * rows each time the fragment becomes visible, and on refreshData or a pull-to-refresh.
 * findMonitorListSuccess replaces the list and rebuilds the grid adapter, and showError empties
 * it. The list field is shared between those callbacks and the grid's click handler.
 * mIsVisibleToUser, set by setUserVisibleHint, decides whether the reminder dialog may appear.
 * Load-more is switched off, so only the first page is requested.
 */
package io.dcloud.H5007F8C6.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.LoginActivity;
import io.dcloud.H5007F8C6.activity.NewAddMonitoringActivity;
import io.dcloud.H5007F8C6.activity.NewMonitoringInfoActivity;
import io.dcloud.H5007F8C6.adapter.MonitoringDateAdapter;
import io.dcloud.H5007F8C6.bean.T_User;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.findMonitorList.FindMonitorListPresenter;
import io.dcloud.H5007F8C6.mvp.findMonitorList.FindMonitorListView;
import io.dcloud.H5007F8C6.system.ConfigData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonitoringTabFragment extends BaseFragment implements FindMonitorListView {

    SmartRefreshLayout refreshLayout;
    GridView gridView;
    LinearLayout llState1;
    LinearLayout llState2;
    TextView tvLogin;

    FindMonitorListPresenter findMonitorListPresenter;

    /**
     * Last value passed to setUserVisibleHint; the reminder dialog is shown only while it is true.
     */
    boolean mIsVisibleToUser = false;

    /**
     * Rows of the latest successful load; each success replaces them all and an error clears them.
     */
    private List<ExtendMap<String, Object>> list = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_monitoring_tab;
    }

    @Override
    protected void initView(View rootView) {

        // Reads the id from list at the tapped position, which matches the grid because the list
        // and the adapter are always reset together.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", list.get(position).getString("id"));
            forward(NewMonitoringInfoActivity.class, bundle);
        });

        // Builds the login prompt, with characters 24 to 28 of the text made into a tappable,
        // coloured link that opens LoginActivity.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("只有已登录的工业企业和信息化企业才能\n访问,点击前往登陆。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), 202);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
        // edge.
        stringBuilder.setSpan(clickableSpan, 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLogin.setText(stringBuilder);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0372C5"));
        stringBuilder.setSpan(foregroundColorSpan, 24, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvLogin.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again after the colour span and the movement method are in place, so the shown text
        // carries both spans.
        tvLogin.setText(stringBuilder);

        //刷新页面
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh reloads only page 1 with 50 rows, after a 300 ms delay.
                        findMonitorListPresenter.findMonitorList("1", "50");
                    }
                }, 300);
            }
        });
        // With load-more disabled, the user can't trigger the listener below.
        refreshLayout.setEnableLoadMore(false);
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
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Becoming visible starts a full reload, so switching back to this tab fetches the list
        // again and may show the reminder again.
        if (isVisibleToUser) {
            initData();
        }
    }

    public void refreshData() {
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // A new presenter is created and attached on every call, because initData runs on each
        // reload.
        findMonitorListPresenter = new FindMonitorListPresenter();
        findMonitorListPresenter.attachView(this);
        findMonitorListPresenter.findMonitorList("1", "50");

        // setUserVisibleHint can run before the views are bound, hence the null check. Once the
        // views are bound, the first state panel is hidden and the second is shown.
        if (llState1 != null && llState2 != null) {
            llState1.setVisibility(View.GONE);
            llState2.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // An error empties the grid instead of keeping stale rows, then stops both refresh
            // indicators.
            list.clear();
            gridView.setAdapter(new MonitoringDateAdapter(getActivity(), list));
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

            T_User user = ConfigData.getCurrentUser();
            TextUtils.isEmpty(user.getJwtToken());
        });
    }

    @Override
    public void findMonitorListSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            list.clear();
            list.addAll(result);
            // A new adapter is built on each load instead of notifying the old one.
            gridView.setAdapter(new MonitoringDateAdapter(getActivity(), list));
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

            if (mIsVisibleToUser) {
                // Only the first entry is checked, so the reminder relies on the list starting
                // with the newest month.
                if (list != null && list.size() > 0) {
                    //查询上月是否已填报
                    String lastMonths = list.get(0).getString("monthsStr").split("-")[1];
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                    //上个月
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date());
                    // Calendar rolls the year back when needed: in January this yields December,
                    // month "12". Both the year and the month numbers are compared.
                    c.add(Calendar.MONTH, -1);
                    Date m = c.getTime();
                    // Last month is formatted as yyyy-MM; its two parts are compared with the
                    // first entry's month part and its year prefix.
                    String curMonth=format.format(m);
                    String month = curMonth.split("-")[1];
                    // The reminder appears when the month differs or monthsStr does not start with
                    // last month's year, that is, when the newest entry is not for last month.
                    if (!lastMonths.equals(month) || !list.get(0).getString("monthsStr").startsWith(curMonth.split("-")[0])) {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                        dialog.setTitle("提示");
                        dialog.setMessage("你上月的信息还未填报，现在去填报？");
                        // The positive button opens NewAddMonitoringActivity with the same request
                        // code 202 that addMonitoring uses.
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "去填报", (dialog1, which) -> {
                            startActivityForResult(new Intent(getActivity(), NewAddMonitoringActivity.class), 202);
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (dialog1, which) -> {
                            dialog1.dismiss();
                        });
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Bound to the add button by MonitoringTabFragment_ViewBinding; opens the form for a new
     * entry.
     */
    public void addMonitoring(View view) {
        startActivityForResult(new Intent(getActivity(), NewAddMonitoringActivity.class), 202);
    }
}
