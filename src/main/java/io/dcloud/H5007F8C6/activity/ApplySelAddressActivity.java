/*
 * Lists the user's saved addresses and returns the one tapped to the calling screen. The list is
 * fetched through QueryMyAddressPresenter on start, on pull-to-refresh, after onRestart and after
 * a delete. Each reload clears resultList first, and queryMyAddressSuccess appends the fetched
 * entries into it, so the adapter always shows that one shared list. Deleting goes through
 * DelAddressPresenter from the adapter's callback. Picking an entry packs its id, contact and
 * joined address into the result with code 2002.
 */
package io.dcloud.H5007F8C6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.base.BaseActivity;
import io.dcloud.H5007F8C6.adapter.MyAddressAdapter;
import io.dcloud.H5007F8C6.mvp.delAddress.DelAddressPresenter;
import io.dcloud.H5007F8C6.mvp.delAddress.DelAddressView;
import io.dcloud.H5007F8C6.mvp.queryMyAddress.QueryMyAddressPresenter;
import io.dcloud.H5007F8C6.mvp.queryMyAddress.QueryMyAddressView;

import java.util.ArrayList;
import java.util.List;

public class ApplySelAddressActivity extends BaseActivity implements QueryMyAddressView, DelAddressView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared backing list for the adapter. Every reload clears it before querying, and only
     * queryMyAddressSuccess fills it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    MyAddressAdapter myAddressAdapter;

    QueryMyAddressPresenter queryMyAddressPresenter;
    DelAddressPresenter delAddressPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_sel_address;
    }

    @Override
    public void initView() {

        Bundle mBundle = getIntent().getExtras();
        String title = mBundle.getString("title");
        setToolbar(toolbar, tvTitle, title);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's delete callback passes the address id. delAddressPresenter is created in
        // initData and read only when the callback fires.
        myAddressAdapter = new MyAddressAdapter(this, resultList, id -> {
            //删除
            delAddressPresenter.delAddress(id);
        });
        recyclerView.setAdapter(myAddressAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload is posted 500 ms later on the refresh layout. The spinner is stopped
                // in the success or error callback, not here.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        myAddressAdapter.notifyDataSetChanged();
                        queryMyAddressPresenter.queryMyAddress();
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        resultList.clear();
        myAddressAdapter.notifyDataSetChanged();
        queryMyAddressPresenter.queryMyAddress();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        queryMyAddressPresenter = new QueryMyAddressPresenter();
        queryMyAddressPresenter.attachView(this);
        // The first load starts here, right after the presenter is attached.
        queryMyAddressPresenter.queryMyAddress();

        delAddressPresenter = new DelAddressPresenter();
        delAddressPresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {
        // Stops both the refresh and load-more indicators so that a failed reload does not leave a
        // spinner running.
        runOnUiThread(() -> {
            showToast(errorMsg);
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryMyAddressSuccess(List<ExtendMap<String, Object>> result) {
        runOnUiThread(() -> {
            // Appends to the list that was cleared before the query, then hands that same list
            // back to the adapter.
            resultList.addAll(result);
            myAddressAdapter.setNewData(resultList);
            // The item listener is set again on every success. It reads resultList at the tapped
            // position, so it follows the current list.
            myAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //选中地址
                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    // Joins province, city, area and detail with commas, e.g. "A,B,C,No. 5 Road".
                    String address = extendMap.getString("provinceName") + "," + extendMap.getString("cityName") + "," + extendMap.getString("areaName") + "," + extendMap.getString("address");
                    selAddress(extendMap.getString("id"), extendMap.getString("consignee"), extendMap.getString("mobile"), address);
                }
            });
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    /**
     * 删除地址
     *
     * @param msg
     */
    @Override
    public void delAddressSuccess(String msg) {
        runOnUiThread(() -> {
            showToast("成功删除地址");
            resultList.clear();
            myAddressAdapter.notifyDataSetChanged();
            queryMyAddressPresenter.queryMyAddress();
        });
    }

    /**
     * Reuses the launching intent as the result, so the returned extras also keep those it was
     * started with, such as "title", beside addressId, name, tel and address. Code 2002 identifies
     * this screen's result.
     */
    final void selAddress(String addressId, String name, String tel, String address) {
        Bundle bundle = new Bundle();
        bundle.putString("addressId", addressId);
        bundle.putString("name", name);
        bundle.putString("tel", tel);
        bundle.putString("address", address);
        Intent intent = getIntent();
        intent.putExtras(bundle);
        setResult(2002, intent);
        finish();
    }

    /**
     * Opens the form in add mode, since any title other than "编辑地址" means add there.
     */
    public void onAddAddress(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "新增地址");
        forward(ApplyAddAddressActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
