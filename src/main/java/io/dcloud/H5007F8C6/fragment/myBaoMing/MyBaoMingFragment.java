/*
 * Lists the user's entry records, filtered by the "status" argument, 20 per page. Each row can be
 * paid, cancelled or deleted through buttons that the adapter reports via orderBtnCallback.
 * initData creates the four presenters. onResume calls refreshData, which clears resultList,
 * resets page to 1 and asks for the first page; load-more asks for the next page into the same
 * list. Cancel and delete successes call refreshData again. The pay-info callback builds a WeChat
 * PayReq and sends it through the IWXAPI created in initView. refreshData depends on the query
 * presenter that initData creates.
 */
package io.dcloud.H5007F8C6.fragment.myBaoMing;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.adapter.MyBaoMingAdapter;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.cancelEntry.CancelEntryPresenter;
import io.dcloud.H5007F8C6.mvp.cancelEntry.CancelEntryView;
import io.dcloud.H5007F8C6.mvp.deleteEntry.DeleteEntryPresenter;
import io.dcloud.H5007F8C6.mvp.deleteEntry.DeleteEntryView;
import io.dcloud.H5007F8C6.mvp.getEntryPayInfo.GetEntryPayInfoPresenter;
import io.dcloud.H5007F8C6.mvp.getEntryPayInfo.GetEntryPayInfoView;
import io.dcloud.H5007F8C6.mvp.queryEntryRecord2.QueryEntryRecordPresenter2;
import io.dcloud.H5007F8C6.mvp.queryEntryRecord2.QueryEntryRecordView2;
import io.dcloud.H5007F8C6.wxapi.WXTools;

import java.util.ArrayList;
import java.util.List;

public class MyBaoMingFragment extends BaseFragment implements QueryEntryRecordView2, GetEntryPayInfoView, CancelEntryView, DeleteEntryView {
    @Override
    public int getRootLayout() {
        return R.layout.fragment_my_order;
    }

    @BindView(R.id.recy_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_que_sheng)
    TextView ivQueSheng;
    /**
     * 1-based page number. refreshData resets it to 1, load-more adds one before its request, and
     * showError takes that one back off if the load-more fails.
     */
    int page = 1;
    /**
     * True only from a load-more request until its success or error. This lets showError roll page
     * back for a failed load-more but not for a failed refresh.
     */
    boolean isLoadingMore = false;
    /**
     * Shared with the adapter and appended to by every successful page; only refreshData clears
     * it.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();
    QueryEntryRecordPresenter2 queryEntryRecordPresenter;
    MyBaoMingAdapter myOrderAdapter;
    GetEntryPayInfoPresenter getEntryPayInfoPresenter;
    CancelEntryPresenter cancelEntryPresenter;
    DeleteEntryPresenter deleteEntryPresenter;
    /**
     * Read from the "status" argument and passed unchanged as the filter in every query.
     */
    private String orderStatus = "";

    @Override
    protected void initView(View rootView) {

        orderStatus = getArguments().getString("status");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // orderBtnCallback is an instance field initializer, so it is already set when initView
        // runs, even though it is declared further down.
        myOrderAdapter = new MyBaoMingAdapter(getActivity(), resultList, orderBtnCallback);
        recyclerView.setAdapter(myOrderAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh runs 500 ms later on the layout's message queue and goes through
                // refreshData, the same path used by onResume and after cancel or delete.
                refreshLayout.getLayout().postDelayed(new Runnable() {


                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                refreshLayout.getLayout().postDelayed(new Runnable() {


                    @Override
                    public void run() {


                        // The flag is set before page is increased so an error can undo the step.
                        // For example, with page 1 shown, page becomes 2 and rows 21–40 are
                        // appended on success.
                        isLoadingMore = true;
                        page = page + 1;

                        queryEntryRecordPresenter.queryEntryRecord("1", orderStatus, page + "", "20");
                    }
                }, 500);

            }
        });

        /*
         * 初始化微信API
         */
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        /*
         * 延迟向微信注册应用
         */
        new Handler().postDelayed(()
                -> api.registerApp("YOUR_WECHAT_APP_ID"), 2000);

    }

    @Override
    public void initData() {
        super.initData();
        // Each call creates and attaches new presenters, replacing those in the fields. The
        // adapter callbacks and refreshData use whatever is current.
        queryEntryRecordPresenter = new QueryEntryRecordPresenter2();
        queryEntryRecordPresenter.attachView(this);
        getEntryPayInfoPresenter = new GetEntryPayInfoPresenter();
        getEntryPayInfoPresenter.attachView(this);

        cancelEntryPresenter = new CancelEntryPresenter();
        cancelEntryPresenter.attachView(this);

        deleteEntryPresenter = new DeleteEntryPresenter();
        deleteEntryPresenter.attachView(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the error text as a toast. It takes back the page step only for a failed load-more,
     * then stops whichever animation is running.
     */
    @Override
    public void showError(String errorMsg) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            showToast(errorMsg);
            if (isLoadingMore) {
                isLoadingMore = false;
                page = page - 1;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    public void queryEntryRecordSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Cleared on success so a later refresh error does not lower page.
            isLoadingMore = false;
            resultList.addAll(result);
            myOrderAdapter.setNewData(resultList);
            myOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ExtendMap<String, Object> extendMap = resultList.get(position);
                    String canReturn;

                    // The handler branches on the record's status, entryType, deliverType and
                    // returnStatus strings. Status must be non-null, because switching on a null
                    // String throws NullPointerException. Status "0" opens WeChat through
                    // WXTools.gotoWxChar.
                    switch (extendMap.getString("status")) {
                        case "0":
                            Bundle bundle = new Bundle();
                            bundle.putString("id", extendMap.getString("id"));
                            WXTools.gotoWxChar(getActivity(), "");
                            break;
                        case "1":
                            switch (extendMap.getString("entryType")) {
                                case "1":
                                    break;
                                case "2":
                                    switch (extendMap.getString("deliverType")) {
                                        case "1":
                                            Bundle deliverBundle = new Bundle();
                                            deliverBundle.putString("id", extendMap.getString("id"));
                                            break;
                                        case "2":
                                        case "3":
                                            Bundle bundle1 = new Bundle();
                                            bundle1.putString("id", extendMap.getString("id"));
                                            bundle1.putString("canReturn", "0");
                                            break;
                                    }
                                    break;
                                case "3":
                                    break;
                                case "4":
                                    break;
                                case "5":
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putString("id", extendMap.getString("id"));
                                    break;
                            }
                            break;
                        case "2":
                            break;
                        case "3":
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("id", extendMap.getString("id"));

                            break;
                        case "4":
                            // canReturn is read only for status "4" and copied into the
                            // returnStatus branches that use it.
                            canReturn = extendMap.getString("canReturn");

                            switch (extendMap.getString("returnStatus")) {
                                case "0":
                                    switch (extendMap.getString("entryType")) {
                                        case "1":
                                            break;
                                        case "2":
                                            switch (extendMap.getString("deliverType")) {
                                                case "0":
                                                case "1":
                                                    Bundle bundle6 = new Bundle();
                                                    bundle6.putString("id", extendMap.getString("id"));
                                                    bundle6.putString("canReturn", canReturn);
                                                    break;
                                                case "2":
                                                case "3":
                                                    Bundle bundle7 = new Bundle();
                                                    bundle7.putString("id", extendMap.getString("id"));
                                                    bundle7.putString("canReturn", canReturn);
                                                    break;
                                            }
                                            break;
                                        case "3":
                                            break;
                                        case "4":
                                            break;
                                        case "5":
                                            Bundle bundle8 = new Bundle();
                                            bundle8.putString("id", extendMap.getString("id"));
                                            break;
                                    }
                                    break;
                                case "1":
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putString("id", extendMap.getString("id"));

                                    break;
                                case "2":
                                    Bundle bundle4 = new Bundle();
                                    bundle4.putString("id", extendMap.getString("id"));
                                    bundle4.putString("canReturn", canReturn);

                                    break;
                                case "3":
                                    Bundle bundle5 = new Bundle();
                                    bundle5.putString("id", extendMap.getString("id"));
                                    bundle5.putString("canReturn", canReturn);
                                    break;
                            }
                            break;
                    }

                }
            });

            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();

            // The placeholder view ivQueSheng is shown only when the list is still empty after a
            // successful response.
            if (resultList.size() > 0) {
                ivQueSheng.setVisibility(View.GONE);
            } else {
                ivQueSheng.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Forwards the adapter's button presses to the matching presenter. The outcome comes back
     * through getEntryPayInfoSuccess, cancelEntrySuccess, deleteEntrySuccess or showError.
     */
    private MyBaoMingAdapter.OrderBtnCallback orderBtnCallback = new MyBaoMingAdapter.OrderBtnCallback() {
        @Override
        public void orderToPay(String serialNo, String totalAmount) {
            getEntryPayInfoPresenter.getEntryPayInfo(serialNo, totalAmount, "1");
        }

        @Override
        public void orderCancel(String recordId) {

            cancelEntryPresenter.cancelEntry(recordId);
        }

        @Override
        public void orderDel(String recordId) {

            deleteEntryPresenter.deleteEntry(recordId);
        }
    };
    /**
     * Created in initView and registered with WeChat there after a 2-second delay, then registered
     * again before each payment request.
     */
    private IWXAPI api;

    @Override
    public void getEntryPayInfoSuccess(ExtendMap<String, Object> result) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {

            // Each PayReq field is copied from the key of the same meaning in the pay-info
            // response: appid, partnerid, prepayid, noncestr, timestamp, package and sign.
            PayReq req = new PayReq();
            req.appId = result.getString("appid");
            req.partnerId = result.getString("partnerid");
            req.prepayId = result.getString("prepayid");
            req.nonceStr = result.getString("noncestr");
            req.timeStamp = result.getString("timestamp");
            req.packageValue = result.getString("package");
            req.sign = result.getString("sign");
            // Registering again right here means a payment does not depend on the delayed
            // registration from initView having run yet.
            boolean regiBoole = api.registerApp("YOUR_WECHAT_APP_ID");
            System.out.println("注册结果：" + regiBoole);
            // checkArgs is only logged, and sendReq is called whatever it returns. The result of
            // sendReq is printed but nothing else is done with it.
            Log.d("WxPay", "check args " + req.checkArgs());
            boolean reqBool = api.sendReq(req);
            System.out.println(reqBool);
        });
    }

    @Override
    public void cancelEntrySuccess(String msg) {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            showToast("已取消订单");
            // Reloads from page 1 so the cancelled record shows its new state; delete success does
            // the same.
            refreshData();
        });

    }

    @Override
    public void deleteEntrySuccess(String msg) {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            showToast("已删除订单");
            refreshData();
        });
    }

    /**
     * Clears the rows and notifies the adapter before asking for page 1, so stale rows are not
     * shown during the request. isLoadingMore is not touched here.
     */
    public void refreshData() {
        resultList.clear();
        myOrderAdapter.notifyDataSetChanged();
        page = 1;

        queryEntryRecordPresenter.queryEntryRecord("1", orderStatus, page + "", "20");
    }

    /**
     * The list is reloaded every time the fragment resumes, for example after returning from
     * WeChat, so statuses changed elsewhere are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }
}
