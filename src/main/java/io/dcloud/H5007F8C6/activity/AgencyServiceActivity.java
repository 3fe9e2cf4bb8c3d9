/*
 * Shows the service classes from ServiceClassPresenter as a plain list of names and opens the
 * agency selection screen for a tapped row. initView builds the adapter over nameList and sets the
 * tap handler. initData attaches the presenter and requests the classes, and serviceClassSuccess
 * refills both lists on the UI thread. resultList and nameList are kept index-aligned, so a tapped
 * position picks the matching server row.
 */
package io.dcloud.H5007F8C6.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.mvp.serviceClass.ServiceClassPresenter;
import io.dcloud.H5007F8C6.mvp.serviceClass.ServiceClassView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：机构服务. Lists the service classes; a tap opens SelectAgencyServiceActivity with the
 * row's "serviceClass" (the class code the agency list filters by) and "serviceName".
 */
public class AgencyServiceActivity extends BaseActivity implements ServiceClassView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tvNull)
    TextView tvNull;    //暂无数据

    ServiceClassPresenter serviceClassPresenter;
    /**
     * Rows as the server sent them; the adapter shows their names in the same order.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    /**
     * Names shown by the adapter. The adapter holds this same list object, so it is only cleared
     * and refilled, never reassigned.
     */
    private List<String> nameList = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agency_service;
    }

    @Override
    public void initView() {
        setToolbar(toolbar, tvTitle, "机构服务");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // Hidden until a reply arrives, so the empty message does not appear before loading
        // finishes.
        tvNull.setText("暂无数据");
        tvNull.setVisibility(View.GONE);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, nameList);
        listView.setAdapter(adapter);
        // The position indexes resultList directly. This holds because nameList is rebuilt from
        // resultList in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ExtendMap<String, Object> item = resultList.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("serviceClass", item.getString("serviceClass"));
            bundle.putString("serviceName", item.getString("serviceName"));
            forward(SelectAgencyServiceActivity.class, bundle);
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        serviceClassPresenter = new ServiceClassPresenter();
        serviceClassPresenter.attachView(this);
        // The request is sent once, here, and nothing in this class asks again.
        serviceClassPresenter.serviceClass();
    }

    @Override
    public void serviceClassSuccess(List<ExtendMap<String, Object>> list) {
        // The lists and the adapter are changed together on the UI thread, whatever thread the
        // presenter reports on.
        runOnUiThread(() -> {
            // Clearing first means a repeated reply replaces rows instead of appending. An empty
            // reply leaves both lists empty and shows tvNull.
            resultList.clear();
            nameList.clear();
            resultList.addAll(list);
            for (ExtendMap<String, Object> item : resultList) {
                nameList.add(item.getString("serviceName"));
            }
            adapter.notifyDataSetChanged();
            // 无数据
            tvNull.setVisibility(resultList.size() == 0 ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Errors are toasted on the UI thread for the same reason as the success path.
        runOnUiThread(() -> centerToast(errorMsg));
    }
}
