/*
 * Shows a searchable, paged list of general messages and remembers which ones were opened. Search
 * and pull-to-refresh reset page to 1 and clear resultList before asking
 * QueryAllGeneralMessagePresenter for 20 items, while load-more asks for the next page using the
 * saved keyword. queryAllGeneralMessageSuccess appends each page and ends the indicators, and
 * showError steps page back after a failed load-more. A tap stores the item's id and type in
 * DBManager if they are not there yet, greys the title, and opens UniversalInfoActivity with the
 * id and gotoType 2.
 */
package io.dcloud.H5007F8C6.fragment.industrialExpo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.kear.mvp.utils.ExtendMap;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.UniversalInfoActivity;
import io.dcloud.H5007F8C6.adapter.ExpoBlueprintAdapter;
import io.dcloud.H5007F8C6.db.DBManager;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.queryAllGeneralMessage.QueryAllGeneralMessagePresenter;
import io.dcloud.H5007F8C6.mvp.queryAllGeneralMessage.QueryAllGeneralMessageView;

import java.util.ArrayList;
import java.util.List;

public class ExpoInfomationFragment extends BaseFragment implements QueryAllGeneralMessageView {

    @BindView(R.id.et)
    EditText etSearch;
    @BindView(R.id.smartRefresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.reList)
    RecyclerView recyclerView;

    QueryAllGeneralMessagePresenter queryAllGeneralMessagePresenter;
    ExpoBlueprintAdapter expoBlueprintAdapter;

    /**
     * Load-more raises it before the request and showError lowers it again, so a failed request
     * for page 4 leaves it at 3 and the next load-more asks for 4 again.
     */
    int page = 1;//页码
    /**
     * Holds the search text of the last search or refresh, used by load-more.
     */
    private String keyword = "";
    /**
     * The adapter and the tap handler both read this list; only search and refresh empty it, so
     * row positions equal list indexes.
     */
    private List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    @Override
    public int getRootLayout() {
        return R.layout.fragment_infomation_expo;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        expoBlueprintAdapter = new ExpoBlueprintAdapter(getActivity(), resultList);
        recyclerView.setAdapter(expoBlueprintAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    page = 1;
                    // Emptying the list and notifying the adapter first means the incoming page is
                    // shown alone instead of after the old rows.
                    resultList.clear();
                    expoBlueprintAdapter.notifyDataSetChanged();
                    keyword = etSearch.getText().toString();
                    // Page "1" is sent as a literal, matching the reset of page just above.
                    queryAllGeneralMessagePresenter.queryAllGeneralMessage(etSearch.getText().toString(), "1", "20");
                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is sent 500 ms after the gesture; the success or error callback then
                // finishes the indicator.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resultList.clear();
                        expoBlueprintAdapter.notifyDataSetChanged();
                        page = 1;
                        keyword = etSearch.getText().toString();
                        queryAllGeneralMessagePresenter.queryAllGeneralMessage(etSearch.getText().toString(), page + "", "20");
                    }
                }, 500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        queryAllGeneralMessagePresenter.queryAllGeneralMessage(keyword, page + "", "20");
                    }
                }, 500);
            }
        });
    }

    /**
     * queryAllGeneralMessagePresenter is created at once because every listener above calls it
     * directly; only the first query waits for this 1000 ms delayed task.
     */
    @Override
    public void initData() {
        super.initData();
        //网络数据加载
        queryAllGeneralMessagePresenter = new QueryAllGeneralMessagePresenter();
        queryAllGeneralMessagePresenter.attachView(this);
        new Handler().postDelayed(() -> {
            //网络数据加载
            queryAllGeneralMessagePresenter.queryAllGeneralMessage("", "1", "20");
        }, 1000);
    }

    @Override
    public void queryAllGeneralMessageSuccess(List<ExtendMap<String, Object>> result) {
        Activity activity = getActivity();
        if (activity == null) {
            // There is nothing to update once the fragment has no activity; runOnUiThread then
            // keeps the view changes on the main thread.
            return;
        }
        activity.runOnUiThread(() -> {
            // Pages are appended, so after pages 1, 2 and 3 of 20 each, the list can hold up to 60
            // rows.
            resultList.addAll(result);
            expoBlueprintAdapter.setNewData(resultList);
            expoBlueprintAdapter.setOnItemClickListener((adapter, view, position) -> {
                String tId = resultList.get(position).getString("id");
                String tType = resultList.get(position).getString("type");
                // Only an item not yet stored for this id and type is marked: the title in the
                // tapped row turns grey and the pair is added, so a second tap skips both steps.
                if (!DBManager.getInstance(getActivity()).queryIsExist(tId, tType)){
                    TextView tvTitle = view.findViewById(R.id.adapter_expo_blueprint_item_tv_title);
                    tvTitle.setTextColor(Color.parseColor("#737373"));
                    DBManager.getInstance(getActivity()).add(tId, tType);
                }
                // The same row is read again for the id passed on; gotoType 2 sets this list apart
                // from the blueprint list, which sends 1.
                ExtendMap<String, Object> tMap = resultList.get(position);
                String tempId = tMap.getString("id");
                Bundle bundle = new Bundle();
                bundle.putString("id", tempId);
                bundle.putInt("gotoType", 2);
                forward(UniversalInfoActivity.class, bundle);
            });
            // Both indicators are ended here because refresh, search and load-more all come back
            // through this one callback.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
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
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Page 1 is never lowered, so a failed first load or refresh keeps requesting page 1.
            if (page > 1) {
                page--;
            }
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        });
    }
}
