/*
 * Shows one industry's list through FindStandingBookListPresenter and ChainStandingAdapter, with
 * no search or paging. initView reads the industry id and attaches the adapter to resultList.
 * initData sends the single request, and findStandingBookListSuccess fills the list and switches
 * llState1 and llState2. Its views are assigned by ChainStandingFragment_ViewBinding. Tapping a
 * row opens ChainStandingInfoActivity with that row's id.
 */
package io.dcloud.H5007F8C6.fragment.industryChainInfo;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kear.mvp.utils.ExtendMap;

import io.dcloud.H5007F8C6.R;
import io.dcloud.H5007F8C6.activity.ChainStandingInfoActivity;
import io.dcloud.H5007F8C6.adapter.ChainStandingAdapter;
import io.dcloud.H5007F8C6.fragment.base.BaseFragment;
import io.dcloud.H5007F8C6.mvp.findStandingBookList.FindStandingBookListPresenter;
import io.dcloud.H5007F8C6.mvp.findStandingBookList.FindStandingBookListView;

import java.util.ArrayList;
import java.util.List;

public class ChainStandingFragment extends BaseFragment implements FindStandingBookListView {

    /**
     * recyclerView, llState1 and llState2 are filled in by ChainStandingFragment_ViewBinding, so
     * they are null until that binding is created and again after unbind.
     */
    RecyclerView            recyclerView;
    ChainStandingAdapter chainStandingAdapter;
    LinearLayout llState1;
    LinearLayout llState2;

    /**
     * Rows are only ever appended in this class, so each success adds onto those already shown.
     */
    List<ExtendMap<String, Object>> resultList = new ArrayList<>();

    FindStandingBookListPresenter findStandingBookListPresenter;
    private int industryId = 1;

    @Override
    public int getRootLayout() {
        return R.layout.fragment_chain_standing;
    }

    @Override
    protected void initView(View rootView) {
        Bundle bundle = getArguments();
        // Arguments must be present. Without the "industryId" key the request sends "0".
        industryId = bundle.getInt("industryId");
        bundle.getString("title");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        chainStandingAdapter = new ChainStandingAdapter(getActivity(), resultList);
        recyclerView.setAdapter(chainStandingAdapter);
    }


    @Override
    public void initData() {
        super.initData();
        findStandingBookListPresenter = new FindStandingBookListPresenter();
        findStandingBookListPresenter.attachView(this);
        // The only request. The id goes out as text, e.g. "3" for industry 3.
        findStandingBookListPresenter.findStandingBookList("" + industryId);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Failures are ignored, and the view keeps whatever state it was in.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void findStandingBookListSuccess(final List<ExtendMap<String, Object>> result) {
        // Views are touched only on the main thread, and a result that arrives after the
        // fragment is detached is dropped. A null result shows llState1 and hides llState2, while
        // an empty list still shows the list state.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (result != null) {
                llState1.setVisibility(View.GONE);
                llState2.setVisibility(View.VISIBLE);

                resultList.addAll(result);
                // The adapter is given the accumulated list after each append.
                chainStandingAdapter.setNewData(resultList);

                chainStandingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                        // The tapped position indexes resultList directly. Only the row's id is
                        // passed on, under the key "id".
                        String tempId = resultList.get(position).getString("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("id", tempId);
                        forward(ChainStandingInfoActivity.class, bundle);
                    }
                });
            } else {
                llState1.setVisibility(View.VISIBLE);
                llState2.setVisibility(View.GONE);
            }
        });
    }
}
